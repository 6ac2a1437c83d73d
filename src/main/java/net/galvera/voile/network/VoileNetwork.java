/*
 * Owns the mod's network channel and keeps clients' impersonation tables in step with the server.
 * register must be called before any send: it binds ImpersonationSyncPacket to the channel and
 * subscribes the static event handlers. At login a player's saved impersonations are loaded and
 * broadcast, then the new player receives every entry in Impersonator's snapshot. Logout and clone
 * both save state, and clone also broadcasts it again.
 */
package net.galvera.voile.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.impersonate.Impersonator;

public final class VoileNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides must report exactly "1"; the two version predicates turn away a peer that reports
     * any other string.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Voile.id("main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Message ids are handed out in registration order, so client and server must register the
     * same messages in the same order for the ids to match.
     */
    private static int packetId;

    private VoileNetwork() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                ImpersonationSyncPacket.class,
                ImpersonationSyncPacket::encode,
                ImpersonationSyncPacket::decode,
                ImpersonationSyncPacket::handle
        );
        // Registering the class object subscribes only its static @SubscribeEvent methods, which
        // is why all three handlers are static.
        MinecraftForge.EVENT_BUS.register(VoileNetwork.class);
    }

    public static void syncImpersonation(ServerPlayer player, ResourceLocation key, GameProfile profile) {
        // PacketDistributor.ALL includes the impersonating player, so that client also learns its
        // own state.
        CHANNEL.send(PacketDistributor.ALL.noArg(), new ImpersonationSyncPacket(player.m_20148_(), key, profile));
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        Impersonator.load(player);
        // Loading comes first so the broadcast carries the saved impersonations.
        syncPlayerStateToAll(player);

        // The newcomer gets one packet per key per player in the snapshot. For example, three
        // players with two keys each send six packets, all addressed only to the new player.
        for (var playerEntry : Impersonator.snapshot().entrySet()) {
            for (var impersonationEntry : playerEntry.getValue().entrySet()) {
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ImpersonationSyncPacket(
                        playerEntry.getKey(),
                        impersonationEntry.getKey(),
                        impersonationEntry.getValue()
                ));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        Impersonator.save(player);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The clone event's entity is the new player instance; its state is saved and then sent to
        // every client again.
        Impersonator.save(player);
        syncPlayerStateToAll(player);
    }

    private static void syncPlayerStateToAll(ServerPlayer player) {
        var impersonations = Impersonator.getImpersonatedProfiles(player.m_20148_());
        // With no entries, one packet with a null profile under IMPERSONATION_KEY still goes out.
        // Clients are told about that key only, and entries under other keys get no packet.
        if (impersonations.isEmpty()) {
            CHANNEL.send(PacketDistributor.ALL.noArg(), new ImpersonationSyncPacket(
                    player.m_20148_(),
                    Voile.IMPERSONATION_KEY,
                    null
            ));
            return;
        }

        for (var entry : impersonations.entrySet()) {
            CHANNEL.send(PacketDistributor.ALL.noArg(), new ImpersonationSyncPacket(
                    player.m_20148_(),
                    entry.getKey(),
                    entry.getValue()
            ));
        }
    }
}
