// Stand-in for Apoli's FabricPowerFactory.
package io.github.edwinmindcraft.apoli.fabric;

import io.github.apace100.apoli.power.*;
import io.github.apace100.calio.data.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import net.minecraft.world.entity.*;

import java.util.function.*;

public class FabricPowerFactory<P extends Power> extends PowerFactory<FabricPowerConfiguration<P>> {
    public FabricPowerFactory(SerializableData data, Function<SerializableData.Instance, BiFunction<PowerType<P>, LivingEntity, P>> constructor) {
        super(data.xmap(instance -> new FabricPowerConfiguration<>(instance, constructor.apply(instance)), FabricPowerConfiguration<P>::data).codec());
    }

    @Override
    public void tick(ConfiguredPower<FabricPowerConfiguration<P>, ?> power, Entity entity) {
        Power instance = power.getPowerType().get(entity);
        if (instance != null) {
            instance.tick();
        }
    }
}
