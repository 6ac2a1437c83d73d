/*
 * A power with an empty data set, registered as voile:action_on_durability_change; beyond its type
 * and holder it stores nothing, and allowCondition lets the data attach a condition to it.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ActionOnDurabilityChangePower extends Power {

    public ActionOnDurabilityChangePower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("action_on_durability_change"),
                new SerializableData(),
                data -> (type, entity) -> new ActionOnDurabilityChangePower(type, entity))
                .allowCondition();
    }
}
