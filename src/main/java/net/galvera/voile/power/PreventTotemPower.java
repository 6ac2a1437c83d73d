/*
 * A marker power with no fields and no logic of its own; holding it, while its optional condition
 * allows, is the only signal it carries.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class PreventTotemPower extends Power {

    public PreventTotemPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    /**
     * The empty SerializableData accepts no settings; allowCondition lets a data file add a
     * condition that switches the power on and off.
     */
    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("prevent_totem"),
                new SerializableData(),
                data -> (type, entity) -> new PreventTotemPower(type, entity))
                .allowCondition();
    }
}
