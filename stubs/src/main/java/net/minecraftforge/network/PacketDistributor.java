// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import net.minecraft.server.level.*;
import net.minecraftforge.server.*;

import java.util.*;
import java.util.function.*;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(ignored -> ServerLifecycleHooks.getCurrentServer().getPlayers());
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));

    private final Function<Supplier<T>, List<ServerPlayer>> players;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> players) { this.players = players; }

    public PacketTarget noArg() { return with(() -> null); }
    public PacketTarget with(Supplier<T> argument) { return new PacketTarget(() -> players.apply(argument)); }

    /**
     * Unlike Forge's, this only supplies the player list, resolved when sent.
     */
    public record PacketTarget(Supplier<List<ServerPlayer>> players) { }
}
