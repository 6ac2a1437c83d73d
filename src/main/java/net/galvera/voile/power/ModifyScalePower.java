/*
 * A power type with no fields and no logic here, registered as "modify_scale"; each instance holds
 * only its type and holder.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ModifyScalePower extends Power {

    public ModifyScalePower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        // Nothing is parsed, so the data goes unused; allowCondition lets a definition carry a
        // condition.
        return new PowerFactory<>(Voile.id("modify_scale"),
                new SerializableData(),
                data -> (type, entity) -> new ModifyScalePower(type, entity))
                .allowCondition();
    }
}
