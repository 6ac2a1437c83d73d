/*
 * A marker power that carries no data or behaviour of its own; whether an entity holds it, subject
 * to its optional condition, is all it expresses.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ReverseInstantEffectsPower extends Power {

    public ReverseInstantEffectsPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        // Registered under reverse_instant_effects with an empty schema, so only the condition
        // enabled by allowCondition can be configured.
        return new PowerFactory<>(Voile.id("reverse_instant_effects"),
                new SerializableData(),
                data -> (type, entity) -> new ReverseInstantEffectsPower(type, entity))
                .allowCondition();
    }

}
