/*
 * A power type without data or behaviour here, registered as "modify_durability_change"; each
 * instance records only its type and holder.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ModifyDurabilityChangePower extends Power {

    public ModifyDurabilityChangePower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        // The empty schema leaves the data argument unused, and allowCondition lets a definition
        // attach a condition that gates the power.
        return new PowerFactory<>(Voile.id("modify_durability_change"),
                new SerializableData(),
                data -> (type, entity) -> new ModifyDurabilityChangePower(type, entity))
                .allowCondition();
    }
}
