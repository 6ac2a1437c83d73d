/*
 * Builds the power that takes its enchantment, base value, damage condition, bi-entity condition
 * and bi-entity action from parsed data and hands them to the ModifyEnchantmentDamagePower parent,
 * and registers its factory under the modify_enchantment_damage_taken id.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ModifyEnchantmentDamageTakenPower extends ModifyEnchantmentDamagePower {

    /**
     * Every value is read by key, with base_value read as a float, and passed in order to the
     * parent constructor; each key read here is expected to be declared by createSerializableData.
     */
    public ModifyEnchantmentDamageTakenPower(PowerType<?> type, LivingEntity entity, SerializableData.Instance data) {
        super(
                type,
                entity,
                data.get("enchantment"),
                data.getFloat("base_value"),
                data.get("damage_condition"),
                data.get("bientity_condition"),
                data.get("bientity_action")
        );
    }

    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("modify_enchantment_damage_taken"),
                createSerializableData(),
                data -> (type, entity) -> {
                    ModifyEnchantmentDamageTakenPower power = new ModifyEnchantmentDamageTakenPower(type, entity, data);
                    // Modifiers are attached only after construction, because addModifiers needs
                    // the power instance to put them on.
                    addModifiers(power, data);
                    return power;
                })
                .allowCondition();
    }
}
