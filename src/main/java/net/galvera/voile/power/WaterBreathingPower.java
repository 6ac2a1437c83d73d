/*
 * A marker power with no configuration and no behaviour of its own; its presence on an entity,
 * while any condition holds, is what it conveys.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class WaterBreathingPower extends Power {

    public WaterBreathingPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        // Uses an empty schema under the water_breathing id; allowCondition adds the only field a
        // data file can set, a condition that turns it on or off.
        return new PowerFactory<>(Voile.id("water_breathing"),
                new SerializableData(),
                data -> (type, entity) -> new WaterBreathingPower(type, entity))
                .allowCondition();
    }
}
