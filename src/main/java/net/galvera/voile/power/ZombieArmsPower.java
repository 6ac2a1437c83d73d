/*
 * A marker power with no fields and no logic of its own; holding it, subject to an optional
 * condition, is the only information it gives.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ZombieArmsPower extends Power {

    public ZombieArmsPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        // Registered as zombie_arms with an empty schema, so the condition allowed by
        // allowCondition is the only thing a data file can configure.
        return new PowerFactory<>(Voile.id("zombie_arms"),
                new SerializableData(),
                data -> (type, entity) -> new ZombieArmsPower(type, entity))
                .allowCondition();
    }
}
