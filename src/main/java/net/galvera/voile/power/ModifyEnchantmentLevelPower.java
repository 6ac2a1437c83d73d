/*
 * Defines a value-modifying power bound to one enchantment and optionally narrowed by an item
 * condition that sees the world and the stack together. Callers ask doesApply whether a given
 * enchantment, level and stack match this power. The factory declares the data schema, builds the
 * power from it, and then attaches whatever modifier or modifiers entries were given through the
 * ValueModifyingPower base.
 */
package net.galvera.voile.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.power.ValueModifyingPower;

public class ModifyEnchantmentLevelPower extends ValueModifyingPower {

    private final Enchantment enchantment;
    /**
     * This is null when item_condition is left out of the data, and doesApply treats null as
     * matching any stack.
     */
    private final Predicate<Pair<Level, ItemStack>> itemCondition;

    public ModifyEnchantmentLevelPower(PowerType<?> type, LivingEntity entity, Enchantment enchantment, Predicate<Pair<Level, ItemStack>> itemCondition) {
        super(type, entity);
        this.enchantment = enchantment;
        this.itemCondition = itemCondition;
    }

    /**
     * Returns true only if the enchantment equals the configured one and the item condition is
     * either absent or accepts the (level, stack) pair. For example, a power set up for one
     * enchantment and asked about another returns false without testing the item condition,
     * because && short-circuits.
     */
    public boolean doesApply(Enchantment enchantment, Level level, ItemStack stack) {
        return this.enchantment.equals(enchantment) && (this.itemCondition == null || this.itemCondition.test(Pair.of(level, stack)));
    }

    /**
     * The enchantment field has no default, so it must be present; item_condition, modifier and
     * modifiers fall back to null when omitted.
     */
    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("modify_enchantment_level"),
                new SerializableData()
                        .add("enchantment", SerializableDataTypes.ENCHANTMENT)
                        .add("item_condition", LegacyApoliDataTypes.ITEM_CONDITION, null)
                        .add("modifier", LegacyApoliDataTypes.MODIFIER, null)
                        .add("modifiers", LegacyApoliDataTypes.MODIFIERS, null),
                data -> (type, entity) -> {
                    ModifyEnchantmentLevelPower power = new ModifyEnchantmentLevelPower(type, entity, data.get("enchantment"), data.get("item_condition"));
                    // Modifiers go on after the power exists, since addModifiers needs the
                    // instance to attach them to.
                    addModifiers(power, data);
                    return power;
                })
                .allowCondition();
    }
}
