// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.server.*;

import java.nio.charset.*;
import java.util.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, GameProfile> profileCache = new HashMap<>();
    private final Map<UUID, Integer> operators = new HashMap<>();
    private final Map<UUID, CompoundTag> playerData = new HashMap<>();

    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
        Minecraft.m_91087_().reset();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel m_129783_() { return overworld; }
    public List<ServerPlayer> getPlayers() { return overworld.m_6907_(); }

    public ServerPlayer getPlayer(String name) {
        return getPlayers().stream().filter(player -> player.m_6302_().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public GameProfile getProfile(String name) {
        ServerPlayer player = getPlayer(name);
        return player != null ? player.m_36316_() : profileCache.get(name.toLowerCase(Locale.ROOT));
    }

    public int getPermissionLevel(GameProfile profile) { return operators.getOrDefault(profile.getId(), 0); }
    public void setPermissionLevel(GameProfile profile, int level) { operators.put(profile.getId(), level); }

    public ServerPlayer login(String name) {
        GameProfile profile = profileCache.computeIfAbsent(name.toLowerCase(Locale.ROOT),
                key -> new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        CompoundTag saved = playerData.getOrDefault(profile.getId(), new CompoundTag());
        saved.m_128431_().forEach(key -> player.getPersistentData().m_128365_(key, saved.m_128423_(key)));
        overworld.m_7967_(player);
        Minecraft.m_91087_().addPlayer(profile);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // Kept only in memory for this server object, while Minecraft writes player data to disk.
        playerData.put(player.m_20148_(), player.getPersistentData().m_6426_());
        player.m_146870_();
        Minecraft.m_91087_().removePlayer(player.m_20148_());
    }

    public ServerPlayer respawn(ServerPlayer dead) {
        // The new player starts with empty persistent data, while Forge's respawn copies the
        // PlayerPersisted sub-tag across.
        ServerPlayer player = new ServerPlayer(this, overworld, dead.m_36316_());
        dead.m_146870_();
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /**
     * Only ticks the one level's entities, unlike Minecraft's server tick.
     */
    public void tick() { overworld.tick(); }

    public int runCommand(ServerPlayer player, String command) {
        try {
            return dispatcher.execute(command, player.m_20203_());
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED));
            return 0;
        }
    }
}
