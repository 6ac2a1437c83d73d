package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.galvera.voile.Voile;

/**
 * Reads the same data fields as the shared parent and adds only its own id, so its JSON shape
 * matches the parent's schema from createSerializableData.
 */
public class ModifyEnchantmentDamageDealtPower extends ModifyEnchantmentDamagePower {

    public ModifyEnchantmentDamageDealtPower(PowerType<?> type, LivingEntity entity, SerializableData.Instance data) {
        super(
                type,
                entity,
                data.<Enchantment>get("enchantment"),
                data.getFloat("base_value"),
                data.<Predicate>get("damage_condition"),
                data.<Predicate>get("bientity_condition"),
                data.<Consumer>get("bientity_action")
        );
    }

    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("modify_enchantment_damage_dealt"),
                createSerializableData(),
                data -> (type, entity) -> {
                    ModifyEnchantmentDamageDealtPower power = new ModifyEnchantmentDamageDealtPower(type, entity, data);
                    addModifiers(power, data);
                    return power;
                })
                .allowCondition();
    }
}
