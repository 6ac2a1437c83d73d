/*
 * Carries one impersonation entry, made of a player UUID, a key and an optional profile. encode
 * writes the UUID, the key, a presence flag and, if there is a profile, its NBT form. decode reads
 * them back in that same order. handle applies the result through Impersonator.setImpersonation,
 * but only when the packet is received on a client.
 */
package net.galvera.voile.network;

import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.galvera.voile.compat.impersonate.Impersonator;

public record ImpersonationSyncPacket(UUID playerId, ResourceLocation key, GameProfile profile) {
    public static void encode(ImpersonationSyncPacket packet, FriendlyByteBuf buf) {
        buf.m_130077_(packet.playerId);
        buf.m_130085_(packet.key);
        // The flag lets a null profile survive the round trip; decode reads it before deciding
        // whether a tag follows, so both methods must keep this order.
        buf.writeBoolean(packet.profile != null);
        if (packet.profile == null) {
            return;
        }

        var profileTag = NbtUtils.m_129230_(new CompoundTag(), packet.profile);
        buf.m_130079_(profileTag);
    }

    public static ImpersonationSyncPacket decode(FriendlyByteBuf buf) {
        var playerId = buf.m_130259_();
        var key = buf.m_130281_();
        GameProfile profile = null;

        if (buf.readBoolean()) {
            var profileTag = buf.m_130260_();
            // Even with the flag set, a null tag read from the buffer gives a null profile instead
            // of failing.
            profile = profileTag == null ? null : NbtUtils.m_129228_(profileTag);
        }

        return new ImpersonationSyncPacket(playerId, key, profile);
    }

    public static void handle(ImpersonationSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        var context = contextSupplier.get();
        if (context.getDirection().getReceptionSide().isClient()) {
            // enqueueWork runs the update on the main thread rather than the network thread.
            // Packets received on the server are ignored but are still marked handled.
            context.enqueueWork(() -> Impersonator.setImpersonation(packet.playerId, packet.key, packet.profile));
        }
        context.setPacketHandled(true);
    }
}
