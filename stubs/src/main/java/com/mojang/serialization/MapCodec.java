// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.function.*;

public abstract class MapCodec<A> {
    /**
     * Decodes a JsonObject directly; DataFixerUpper's takes DynamicOps and a MapLike and returns a
     * DataResult.
     */
    public abstract A decode(JsonObject json);

    public abstract void encode(A value, JsonObject json);

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override public B decode(JsonObject json) { return to.apply(self.decode(json)); }
            @Override public void encode(B value, JsonObject json) { self.encode(from.apply(value), json); }
        };
    }

    public Codec<A> codec() {
        return Codec.of(json -> decode(json.getAsJsonObject()), value -> {
            JsonObject json = new JsonObject();
            encode(value, json);
            return json;
        });
    }
}
