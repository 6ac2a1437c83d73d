// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

import java.util.function.*;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * Gets the server through the player, so it fails for a source with no player, unlike
     * Minecraft's, which holds the server itself.
     */
    public MinecraftServer m_81377_() { return player.m_20194_(); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /** Tells the source; when broadcast, also tells the other operators, as vanilla does. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Component text = message.get();
        player.m_213846_(text);
        if (broadcast) {
            m_81377_().getPlayers().stream()
                    .filter(other -> other != player && m_81377_().getPermissionLevel(other.m_36316_()) >= 2)
                    .forEach(other -> other.m_213846_(Component.m_237113_("[" + player.m_6302_() + ": " + text.getString() + "]")));
        }
    }
}
