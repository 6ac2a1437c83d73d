// Stand-in for Calio's SerializableDataType.
package io.github.apace100.calio.data;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.network.*;

import java.util.*;
import java.util.function.*;

public class SerializableDataType<T> {
    private final BiConsumer<FriendlyByteBuf, T> send;
    private final Function<FriendlyByteBuf, T> receive;
    private final Function<JsonElement, T> read;
    private final Function<T, JsonElement> write;

    /**
     * The class argument is ignored in this stub, while Calio's SerializableDataType keeps it as
     * the type's data class.
     */
    public SerializableDataType(Class<?> dataClass, BiConsumer<FriendlyByteBuf, T> send, Function<FriendlyByteBuf, T> receive, Function<JsonElement, T> read, Function<T, JsonElement> write) {
        this.send = send;
        this.receive = receive;
        this.read = read;
        this.write = write;
    }

    /** A type whose JSON form is the codec's, sent over the network as that JSON's text. */
    public SerializableDataType(Class<?> dataClass, Codec<T> codec) {
        this(dataClass, (buffer, value) -> buffer.m_130070_(codec.encodeStart(value).toString()),
                buffer -> codec.parse(JsonParser.parseString(buffer.m_130277_())), codec::parse, codec::encodeStart);
    }

    public void send(FriendlyByteBuf buffer, T value) { send.accept(buffer, value); }
    public T receive(FriendlyByteBuf buffer) { return receive.apply(buffer); }
    public T read(JsonElement json) { return read.apply(json); }
    public JsonElement write(T value) { return write.apply(value); }

    public static <T> SerializableDataType<List<T>> list(SerializableDataType<T> type) {
        return new SerializableDataType<>(List.class, Codec.of(json -> {
            List<T> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(type.read(element)));
            return list;
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(type.write(value)));
            return array;
        }));
    }

    /** Read by name, in any case. */
    public static <T extends Enum<T>> SerializableDataType<T> enumValue(Class<T> type) {
        return new SerializableDataType<>(type, Codec.of(json -> {
            try {
                return Enum.valueOf(type, json.getAsString().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                throw new JsonParseException("Unknown " + type.getSimpleName() + " " + json);
            }
        }, value -> new JsonPrimitive(value.name().toLowerCase(Locale.ROOT))));
    }
}
