/*
 * Hurt-sound variant of ModifySoundPower that adds no state; it registers as "modify_hurt_sound"
 * through the shared factory and takes the same four fields.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;

public class ModifyHurtSoundPower extends ModifySoundPower {

    public ModifyHurtSoundPower(PowerType<?> type, LivingEntity entity, SerializableData.Instance data) {
        super(type, entity, data);
    }

    public static PowerFactory<Power> createFactory() {
        // The lambda passes the parsed data unchanged to the superclass.
        return createFactory("modify_hurt_sound", data -> (type, entity) -> new ModifyHurtSoundPower(type, entity, data));
    }
}
