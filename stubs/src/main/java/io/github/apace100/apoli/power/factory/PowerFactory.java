// Stand-in for legacy Apoli's PowerFactory: an id, the data it reads and how its power is built;
// getWrapped gives the power type that Apoli registers for it.
package io.github.apace100.apoli.power.factory;

import io.github.apace100.apoli.power.*;
import io.github.apace100.calio.data.*;
import io.github.edwinmindcraft.apoli.fabric.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

import java.util.function.*;

public class PowerFactory<P extends Power> {
    private final ResourceLocation id;
    private final SerializableData data;
    private final Function<SerializableData.Instance, BiFunction<PowerType<P>, LivingEntity, P>> factoryConstructor;
    private FabricPowerFactory<P> wrapped;

    public PowerFactory(ResourceLocation id, SerializableData data, Function<SerializableData.Instance, BiFunction<PowerType<P>, LivingEntity, P>> factoryConstructor) {
        this.id = id;
        this.data = data;
        this.factoryConstructor = factoryConstructor;
    }

    /** Every power here reads its "condition", as in Apoli's Forge port, so this only returns the factory. */
    public PowerFactory<P> allowCondition() { return this; }

    public ResourceLocation getSerializerId() { return id; }

    public FabricPowerFactory<P> getWrapped() {
        if (wrapped == null) {
            wrapped = new FabricPowerFactory<>(data, factoryConstructor);
        }
        return wrapped;
    }
}
