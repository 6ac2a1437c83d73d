// Stand-in for legacy Apoli's ActionFactory: an id, the data it reads and its effect; getWrapped
// builds the Apoli action kind from them.
package io.github.apace100.apoli.power.factory.action;

import com.mojang.serialization.*;
import io.github.apace100.calio.data.*;
import net.minecraft.resources.*;

import java.util.function.*;

public class ActionFactory<T> {
    private final ResourceLocation identifier;
    private final SerializableData data;
    private final BiConsumer<SerializableData.Instance, T> effect;

    public ActionFactory(ResourceLocation identifier, SerializableData data, BiConsumer<SerializableData.Instance, T> effect) {
        this.identifier = identifier;
        this.data = data;
        this.effect = effect;
    }

    public ResourceLocation getSerializerId() { return identifier; }

    /** The codec names the configured kind the action belongs to; the built action decodes its own data. */
    public <F> F getWrapped(Codec<?> codec, BiFunction<SerializableData, BiConsumer<SerializableData.Instance, T>, F> constructor) {
        return constructor.apply(data, effect);
    }
}
