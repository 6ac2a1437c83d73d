/*
 * Attacker-side subclass that unpacks the shared field set into the base constructor and registers
 * as "modify_enchantment_damage_dealt".
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

/**
 * The dealt twin of ModifyEnchantmentDamageTakenPower: the same data, held by the attacker.
 */
public class ModifyEnchantmentDamageDealtPower extends ModifyEnchantmentDamagePower {

    public ModifyEnchantmentDamageDealtPower(PowerType<?> type, LivingEntity entity, SerializableData.Instance data) {
        // These keys must match createSerializableData: base_value comes from getFloat, and the
        // two conditions and the action are null when omitted.
        super(type, entity, data.get("enchantment"), data.getFloat("base_value"), data.get("damage_condition"), data.get("bientity_condition"), data.get("bientity_action"));
    }

    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("modify_enchantment_damage_dealt"),
                createSerializableData(),
                data -> (type, entity) -> {
                    ModifyEnchantmentDamageDealtPower power = new ModifyEnchantmentDamageDealtPower(type, entity, data);
                    // Given the data holding "modifier" and "modifiers"; without this step those
                    // fields would be parsed but never reach the power. With base_value 1, no
                    // modifier and sharpness 2, the dealt bonus is 1 x 2 = 2.
                    addModifiers(power, data);
                    return power;
                })
                .allowCondition();
    }
}
