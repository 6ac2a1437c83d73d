// The stand-in host: boots the game with the mods on the class path, starts a server and runs
// "<player>: <command>" lines: a host verb (what a player does by hand, or Origins' power command),
// else a game command. It prints what players are told and the sounds and particles played.
package host;

import com.google.gson.*;
import io.github.apace100.apoli.*;
import io.github.edwinmindcraft.apoli.api.component.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import io.github.edwinmindcraft.apoli.common.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public final class Host {
    private static final ResourceLocation COMMAND = new ResourceLocation("apoli", "command");
    private static boolean booted;
    private static MinecraftServer server;

    private Host() { }

    /** "[--datapack <folder>] <player>...": joins the players, then reads lines from standard input. */
    public static void main(String[] args) throws IOException {
        int skip = args.length > 1 && args[0].equals("--datapack") ? 2 : 0;
        boot(skip > 0 ? Path.of(args[1]) : null);
        start(args.length > skip ? Arrays.copyOfRange(args, skip, args.length) : new String[] {"Player"});
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.contains(":") && !line.startsWith("#")) {
                System.out.println("> " + line);
                run(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
            }
        }
    }

    public static synchronized void boot(Path datapack) {
        if (booted) {
            return;
        }
        booted = true;
        try {
            Bootstrap.m_135870_();
            ApoliCommon.init();
            ModLoader.load();
            ModList.get().getMods().forEach(Language.m_128107_()::load);
            for (Path root : ModLoader.getRoots()) {
                ApoliCommon.loadPowers(root.resolve("data"));
            }
            if (datapack != null) {
                ApoliCommon.loadPowers(datapack.resolve("data"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("The host could not start", e);
        }
        System.out.println("Loaded mods: " + String.join(", ", ModList.get().getMods()));
    }

    /** Starts a new server with the players joined; the first one is an operator. */
    public static MinecraftServer start(String... players) {
        boot(null);
        server = new MinecraftServer();
        for (String name : players) {
            server.login(name);
        }
        server.setPermissionLevel(server.getProfile(players[0]), 4);
        return server;
    }

    /** Runs one line as the player and prints the sounds and particles the world played meanwhile. */
    public static void run(String name, String line) {
        ServerPlayer player = server.getPlayer(name);
        List<String> effects = server.m_129783_().effects;
        int seen = effects.size();
        if (player == null) {
            System.out.println("No player " + name);
            return;
        }
        try {
            String reply = verb(player, line.split(" +"), line);
            if (reply != null) {
                player.m_213846_(Component.m_237113_(reply));
            }
        } catch (RuntimeException e) {
            player.m_213846_(Component.m_237113_("Error: " + e.getMessage()));
        }
        effects.subList(seen, effects.size()).forEach(effect -> System.out.println("* " + effect));
    }

    private static String verb(ServerPlayer player, String[] w, String line) {
        ServerLevel level = player.m_284548_();
        int items = items(level).size();
        // A first word that matches a case here is a host verb even where the game has a command
        // of that name, such as give, tag, enchant, tp, summon, setblock or effect; only lines
        // whose first word matches no case go to server.runCommand.
        switch (w[0]) {
            case "join" -> server.login(w[1]);
            case "leave" -> server.logout(player);
            case "respawn" -> server.respawn(player);
            case "tick" -> IntStream.range(0, w.length > 1 ? Integer.parseInt(w[1]) : 1).forEach(i -> server.tick());
            case "give" -> {
                ItemStack stack = new ItemStack(lookup(ForgeRegistries.Keys.ITEMS, w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 1);
                // Unlike the game's give command there is no target: the stack goes to this
                // player's inventory, the count is the third word, and every word after it becomes
                // the stack's custom name.
                player.m_150109_().m_36054_(w.length > 3 ? stack.m_41714_(Component.m_237113_(rest(line, 3))) : stack);
            }
            // Unlike the game's tag command, which tags an entity, this writes the text true under
            // the given key in the held stack's tag.
            case "tag" -> player.m_21205_().m_41784_().m_128359_(w[1], "true");
            case "enchant" -> player.m_21205_().m_41663_(lookup(ForgeRegistries.Keys.ENCHANTMENTS, w[1]), Integer.parseInt(w[2]));
            case "food" -> player.m_36324_().m_38705_(Integer.parseInt(w[1]));
            // Unlike the game's tp command, this moves only this player and takes plain numbers; a
            // ~ or a name makes parseDouble throw, which run reports to the player as an error.
            case "tp" -> player.m_6034_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "lookat" -> {
                Entity target = entity(player, w[1]);
                double dx = target.m_20185_() - player.m_20185_();
                double dz = target.m_20189_() - player.m_20189_();
                player.f_19857_ = (float) Math.toDegrees(Math.atan2(-dx, dz));
                player.f_19858_ = (float) Math.toDegrees(-Math.atan2(target.m_20188_() - player.m_20188_(), Math.sqrt(dx * dx + dz * dz)));
            }
            // Unlike the game's summon command, all three coordinates are required and no NBT is
            // read.
            case "summon" -> {
                Entity entity = lookup(ForgeRegistries.Keys.ENTITY_TYPES, w[1]).m_20615_(level);
                entity.m_6034_(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                level.m_7967_(entity);
            }
            // The block id is the fifth word and gets its default state; a bracketed block state,
            // as the game's setblock accepts, makes the lookup fail.
            case "setblock" -> level.m_46597_(pos(w), lookup(ForgeRegistries.Keys.BLOCKS, w[4]).m_49966_());
            case "attack" -> {
                LivingEntity target = (LivingEntity) entity(player, w[1]);
                player.m_5706_(target);
                return status(target);
            }
            case "hurt" -> {
                LivingEntity target = (LivingEntity) entity(player, w[1]);
                target.m_6469_(new DamageSource(w[3], w.length > 4 ? entity(player, w[4]) : null), Float.parseFloat(w[2]));
                return status(target);
            }
            case "use" -> {
                Object result = player.f_8941_.m_6261_(InteractionHand.MAIN_HAND);
                while (player.m_6117_()) {
                    server.tick();
                }
                return result + ", holding " + player.m_21205_() + ", " + status(player);
            }
            case "useon" -> {
                return player.f_8941_.m_7179_(InteractionHand.MAIN_HAND, pos(w)) + ", holding " + player.m_21205_();
            }
            case "mine" -> {
                Block block = level.block(pos(w));
                player.f_8941_.m_9280_(pos(w));
                return "Mined " + block.id() + ", mined stat " + player.getStat(Stats.f_12949_.m_12902_(block)) + ", drops " + items(level).subList(items, items(level).size()) + ", " + status(player);
            }
            case "click" -> {
                player.f_36096_.m_150399_(Integer.parseInt(w[1]), Integer.parseInt(w[2]), ClickType.valueOf(w[3].toUpperCase(Locale.ROOT)), player);
                return "Carrying " + player.f_36096_.m_142621_() + ", dropped " + items(level).subList(items, items(level).size());
            }
            case "step" -> player.m_7355_(player.m_20183_().m_7495_(), level.m_8055_(player.m_20183_().m_7495_()));
            case "sprint" -> {
                player.m_6858_(true);
                player.m_6075_();
            }
            case "fly" -> player.m_36320_();
            case "model" -> {
                HumanoidModel<LivingEntity> model = new HumanoidModel<>();
                model.m_6973_(player, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0.0F, 0.0F, 0.0F);
                return "Arms: right " + model.f_102811_.f_104203_ + ", left " + model.f_102812_.f_104203_;
            }
            // Unlike the game's effect command, this is "effect <id> [amplifier]" on this player,
            // with a fixed 600 ticks; an effect whose m_8093_ is true goes through m_6742_ at once
            // instead of being added.
            case "effect" -> {
                MobEffect effect = lookup(ForgeRegistries.Keys.MOB_EFFECTS, w[1]);
                int amplifier = w.length > 2 ? Integer.parseInt(w[2]) : 0;
                if (effect.m_8093_()) {
                    effect.m_6742_(player, amplifier);
                } else {
                    player.m_7292_(new MobEffectInstance(effect, 600, amplifier));
                }
                return status(player);
            }
            case "status" -> {
                return status(player);
            }
            // Unlike Origins' power command, define exists here and loads the JSON after the id as
            // a power; grant and revoke take the player then the id, and only a failed grant
            // replies.
            case "power" -> {
                ResourceKey<ConfiguredPower<?, ?>> key = ResourceKey.m_135785_(ApoliDynamicRegistries.CONFIGURED_POWER_KEY, new ResourceLocation(w[w[1].equals("define") ? 2 : 3]));
                IPowerContainer container = IPowerContainer.get(server.getPlayer(w[2])).orElse(null);
                if (w[1].equals("define")) {
                    ApoliCommon.loadPower(key.m_135782_(), JsonParser.parseString(rest(line, 3)));
                } else if (w[1].equals("revoke")) {
                    container.removePower(key, COMMAND);
                } else if (!container.addPower(key, COMMAND)) {
                    return "Could not grant " + w[3];
                }
            }
            case "action" -> ConfiguredEntityAction.CODEC.parse(JsonParser.parseString(rest(line, 1))).execute(player);
            case "condition" -> {
                return "Condition: " + ConfiguredEntityCondition.CODEC.parse(JsonParser.parseString(rest(line, 1))).check(player);
            }
            case "biaction" -> ConfiguredBiEntityAction.CODEC.parse(JsonParser.parseString(rest(line, 2))).execute(player, entity(player, w[1]));
            case "bicondition" -> {
                return "Condition: " + ConfiguredBiEntityCondition.CODEC.parse(JsonParser.parseString(rest(line, 2))).check(player, entity(player, w[1]));
            }
            case "targets" -> {
                return level.entities.stream().filter(Mob.class::isInstance).map(mob -> mob.m_6095_().id().m_135815_() + " targets "
                        + (((Mob) mob).m_5448_() == null ? "nothing" : ((Mob) mob).m_5448_().m_7755_().getString())).toList().toString();
            }
            case "trust" -> ((Fox) entity(player, "fox")).m_28515_(player.m_20148_());
            case "look" -> {
                ServerPlayer target = server.getPlayer(w[1]);
                AbstractClientPlayer seen = Minecraft.m_91087_().f_91073_.m_6907_().stream().filter(other -> other.m_20148_().equals(target.m_20148_())).findFirst().orElseThrow();
                PlayerInfo info = Minecraft.m_91087_().m_91403_().m_104949_(target.m_20148_());
                return "The client shows " + w[1] + " as " + seen.m_7755_().getString() + " (display " + seen.m_5446_().getString()
                        + ", tab list " + (info.m_105342_() == null ? "none" : info.m_105342_().getString()) + ", profile " + info.m_105312_().getName()
                        + "), skin " + seen.m_108560_() + ", cape " + seen.m_108561_() + ", elytra " + seen.m_108562_() + ", model " + seen.m_108564_();
            }
            case "keys" -> {
                return Arrays.stream(Minecraft.m_91087_().f_91066_.f_92059_).map(key -> key.m_90860_() + " in " + key.m_90858_()).toList()
                        + ", Apoli keys " + new TreeMap<>(ApoliClient.idToKeyBindingMap).entrySet().stream().map(entry -> entry.getKey() + " -> " + entry.getValue().m_90860_()).toList();
            }
            case "particle" -> {
                Particle particle = Minecraft.m_91087_().f_91061_.m_107370_((ParticleOptions) lookup(ForgeRegistries.Keys.PARTICLE_TYPES, w[1]), 0, 0, 0, 0, 0, 0);
                return particle == null ? "No provider for " + w[1] : particle.getClass().getSimpleName() + " with sprite " + ((TextureSheetParticle) particle).sprite().name();
            }
            // The whole line, without a leading slash, is passed on unchanged.
            default -> server.runCommand(player, line);
        }
        return null;
    }

    /** The line after its first words. */
    private static String rest(String line, int words) { return line.split(" +", words + 1)[words]; }

    private static String status(LivingEntity entity) {
        String status = entity.m_7755_().getString() + (entity.m_21224_() ? " died" : " has " + entity.m_21223_() + " health");
        return entity instanceof Player player ? status + ", food " + player.m_36324_().m_38702_() + ", exhaustion " + player.m_36324_().m_150380_()
                + ", air " + player.m_20146_() + ", fall flying " + player.m_21255_() : status;
    }

    private static BlockPos pos(String[] w) { return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }

    private static List<ItemStack> items(ServerLevel level) {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).m_32055_()).toList();
    }

    private static <T> T lookup(ResourceKey<? extends Registry<T>> registry, String id) {
        T value = RegistryManager.get(registry).get(new ResourceLocation(id));
        if (value == null) {
            throw new IllegalArgumentException("Unknown " + registry.m_135782_().m_135815_() + " " + id);
        }
        return value;
    }

    /** A player by name, else the nearest living entity of that type. */
    private static Entity entity(ServerPlayer player, String name) {
        ServerPlayer named = server.getPlayer(name);
        return named != null ? named : player.m_284548_().entities.stream()
                .filter(entity -> entity.m_6095_().id().m_135815_().equals(name) && entity.m_6084_())
                .min(Comparator.comparingDouble(entity -> entity.m_20280_(player)))
                .orElseThrow(() -> new IllegalArgumentException("No entity " + name));
    }
}
