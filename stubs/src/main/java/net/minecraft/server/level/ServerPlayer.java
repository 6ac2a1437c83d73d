// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

import java.util.*;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    /** Every message this player's client showed, oldest first. */
    public final List<String> chat = new ArrayList<>();
    /** Every packet this player's client received, oldest first. */
    public final List<Object> receivedPackets = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, server.getPermissionLevel(m_36316_())); }

    /**
     * Records only the plain text and sends no packet, unlike Minecraft.
     */
    public void m_213846_(Component message) { receive(message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { receive(actionBar ? "(action bar) " + message.getString() : message.getString()); }

    private void receive(String text) {
        chat.add(text);
        System.out.println("[" + m_6302_() + "] " + text);
    }
}
