/*
 * Runs a contract in which a player right-clicks a book named "contract" and becomes linked to
 * exactly one other player who stands within three blocks holding a lead named "tether".
 * onRightClickContract performs every check in a fixed order and stops at the first one that
 * fails: the item, the server side, the two Boundless Servitude powers, any existing master, and a
 * unique candidate. Only after both powers are updated does it consume the items, sync the powers,
 * spawn particles and send the success messages, so a failed contract never costs items.
 */
package net.galvera.voile.event;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EntitySetPower;
import net.galvera.voile.util.TouhouGlobalPowerUtil;

import org.joml.Vector3f;

/**
 * Handles the contract that links a shikigami to a Boundless Servitude master.
 * The shikigami right-clicks with a book named "contract" while a single nearby player holds a lead named "tether".
 */
public class ShikigamiContractEvent {
    /**
     * Radius in blocks; it is squared (9.0) before the comparison in nearbyTetherHolders, so a
     * candidate exactly 3.0 away still counts.
     */
    private static final double CONTRACT_RADIUS = 3.0;

    // Ids of the Boundless Servitude global powers
    private static final ResourceLocation BOUNDLESS_SERVITUDE_SET = new ResourceLocation("touhouorigins", "global/boundless_servitude_set");
    /**
     * Integer-valued power whose value is nonzero once the shikigami has a master; the success
     * path assigns it 1.
     */
    private static final ResourceLocation BOUNDLESS_SERVITUDE_BOOLEAN = new ResourceLocation("touhouorigins", "global/boundless_servitude_boolean");

    /**
     * Dust colour is pure red (RGB 1, 0, 0) at scale 1.0, shared by both particle bursts.
     */
    private static final DustParticleOptions CONTRACT_PARTICLE = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F);

    /**
     * Listens for shikigamis right-clicking books named "contract" to initiate a contract.
     *
     * @param event the right-click item event from Forge
     */
    @SubscribeEvent
    public static void onRightClickContract(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();

        if (!isContractBook(stack)) {
            return;
        }

        // The book's use is cancelled on both sides before the server check, so the client never
        // runs the book's own behaviour and the server's result decides the contract.
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
        event.setCanceled(true);

        // On the client the method ends here; all contract logic and power changes run on the
        // server only.
        if (!(event.getEntity() instanceof ServerPlayer shikigami)) {
            return;
        }

        // Apply the shikigami's global powers
        TouhouGlobalPowerUtil.applyShikigamiPowers(shikigami);

        EntitySetPower servitudeSet = getServitudeSet(shikigami);
        ConfiguredPower<?, ?> servitudeBoolean = getServitudeBoolean(shikigami);
        // The set is checked first, so when both powers are missing only the set message is shown.
        if (servitudeSet == null) {
            sendActionBar(shikigami, "The contract set is not available.");
            return;
        }
        if (servitudeBoolean == null) {
            sendActionBar(shikigami, "The contract resource is not available.");
            return;
        }

        // Check if shikigami already has a master
        if (servitudeBoolean.getValue(shikigami).orElse(0) != 0) {
            sendActionBar(shikigami, "You already have a master.");
            return;
        }

        // Attempt to pair with a unique nearby player holding a tether
        List<ServerPlayer> candidates = nearbyTetherHolders(shikigami);
        if (candidates.isEmpty()) {
            sendActionBar(shikigami, "No valid master nearby holding Tether.");
            return;
        }
        // Two or more tether holders in range make the choice ambiguous, so the contract is
        // refused instead of picking one.
        if (candidates.size() > 1) {
            sendActionBar(shikigami, "Too many possible masters nearby.");
            return;
        }

        ServerPlayer master = candidates.get(0);

        // Already in the set?
        if (servitudeSet.contains(master)) {
            sendActionBar(shikigami, "You are already linked to that master.");
            return;
        }

        // Modify Apoli powers
        if (!servitudeSet.add(master)) {
            sendActionBar(shikigami, "The contract failed.");
            return;
        }
        OptionalInt assigned = servitudeBoolean.assign(shikigami, 1);
        if (assigned.isEmpty()) {
            // Undoes the add above when assigning the resource fails, keeping the set and the
            // resource in step.
            servitudeSet.remove(master, false);
            sendActionBar(shikigami, "The contract failed.");
            return;
        }

        // Consume contract book and tether
        consumeContract(stack, shikigami);
        consumeTether(master);

        // Sync data to clients
        PowerHolderHelper.syncPower(shikigami, BOUNDLESS_SERVITUDE_SET);
        PowerHolderHelper.syncPower(shikigami, BOUNDLESS_SERVITUDE_BOOLEAN);

        // Cosmetic flair
        spawnContractParticles(shikigami);
        spawnContractParticles(master);

        // Each side receives its own translated message in dark red, delivered the same way as
        // sendActionBar.
        shikigami.m_5661_(Component.m_237115_("power.touhouorigins.boundless_servitude.linked_shikigami").m_130940_(ChatFormatting.DARK_RED), true);
        master.m_5661_(Component.m_237115_("power.touhouorigins.boundless_servitude.linked_master").m_130940_(ChatFormatting.DARK_RED), true);
    }

    private static List<ServerPlayer> nearbyTetherHolders(ServerPlayer shikigami) {
        double radiusSquared = CONTRACT_RADIUS * CONTRACT_RADIUS;
        // Keeps only other players who pass the two state checks and whose distance value is at
        // most 9.0, then filters for a tether in either held slot; the list is empty when nobody
        // qualifies.
        return shikigami.m_284548_().m_6907_().stream()
                .filter(player -> player != shikigami)
                .filter(player -> player.m_6084_() && !player.m_5833_())
                .filter(player -> player.m_20280_(shikigami) <= radiusSquared)
                .filter(ShikigamiContractEvent::isHoldingTether)
                .toList();
    }

    private static EntitySetPower getServitudeSet(ServerPlayer player) {
        // Returns null when the power is absent or is not an EntitySetPower, which the caller
        // reports as an unavailable set.
        return PowerHolderHelper.getPower(player, BOUNDLESS_SERVITUDE_SET) instanceof EntitySetPower set ? set : null;
    }

    private static ConfiguredPower<?, ?> getServitudeBoolean(ServerPlayer player) {
        return PowerHolderHelper.getConfiguredPower(player, BOUNDLESS_SERVITUDE_BOOLEAN);
    }

    private static boolean isContractBook(ItemStack stack) {
        // Only three item types qualify, and the name must equal "contract" ignoring case, so
        // "Contract" or "CONTRACT" also pass.
        if (!stack.m_150930_(Items.f_42517_) && !stack.m_150930_(Items.f_42614_) && !stack.m_150930_(Items.f_42615_)) {
            return false;
        }
        return "contract".equalsIgnoreCase(stack.m_41786_().getString());
    }

    private static boolean isHoldingTether(ServerPlayer player) {
        return isTether(player.m_21205_()) || isTether(player.m_21206_());
    }

    private static boolean isTether(ItemStack stack) {
        return stack.m_150930_(Items.f_42655_) && "tether".equalsIgnoreCase(stack.m_41786_().getString());
    }

    private static void consumeContract(ItemStack stack, ServerPlayer shikigami) {
        // Exactly one book is removed, and only when this ability flag is false; when it is set,
        // nothing is consumed.
        if (!shikigami.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    /**
     * Removes at most one tether and checks the mainHand stack before offHand, so a player holding
     * tethers in both slots loses only the mainHand one.
     */
    private static void consumeTether(ServerPlayer master) {
        if (master.m_150110_().f_35937_) {
            return;
        }
        ItemStack mainHand = master.m_21205_();
        if (isTether(mainHand)) {
            mainHand.m_41774_(1);
            return;
        }
        ItemStack offHand = master.m_21206_();
        if (isTether(offHand)) {
            offHand.m_41774_(1);
        }
    }

    private static void spawnContractParticles(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // Sends 125 particles of the red dust, offset 1.0 upward on the second coordinate, with
        // spreads of 0.4, 0.125 and 0.4 and a speed of 0.
        level.m_8767_(CONTRACT_PARTICLE, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 125, 0.4, 0.125, 0.4, 0.0);
    }

    private static void sendActionBar(ServerPlayer player, String message) {
        player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.RED), true);
    }
}
