// Stand-in for the base of Apoli's factories.
package io.github.edwinmindcraft.apoli.api.power;

import com.mojang.serialization.*;

public abstract class AbstractFactory<C> {
    private final Codec<C> codec;

    protected AbstractFactory(Codec<C> codec) { this.codec = codec; }

    public Codec<C> getCodec() { return codec; }
}
