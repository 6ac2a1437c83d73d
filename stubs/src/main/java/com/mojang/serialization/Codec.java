// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.function.*;

public interface Codec<A> {
    /**
     * JSON only, no DataResult; DataFixerUpper's takes DynamicOps and returns a DataResult.
     */
    A parse(JsonElement json);

    JsonElement encodeStart(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override public A parse(JsonElement json) { return decoder.apply(json); }
            @Override public JsonElement encodeStart(A value) { return encoder.apply(value); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(json -> to.apply(parse(json)), value -> encodeStart(from.apply(value)));
    }
}
