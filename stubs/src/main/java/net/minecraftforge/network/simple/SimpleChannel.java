// Stand-in for Forge's SimpleChannel: each packet is encoded into a buffer, decoded again on every
// receiving player's client and handled there, as the client would; the client keeps what it got.
package net.minecraftforge.network.simple;

import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

import java.util.*;
import java.util.function.*;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Unlike Forge, the id is stored but never written into the buffer.
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
        }
        for (ServerPlayer player : target.players().get()) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            registered.encoder().accept(message, buffer);
            M received = registered.decoder().apply(buffer);
            player.receivedPackets.add(received);
            NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
            // Runs the handler at once on the sending thread, not on a client network thread.
            registered.handler().accept(received, () -> context);
        }
    }
}
