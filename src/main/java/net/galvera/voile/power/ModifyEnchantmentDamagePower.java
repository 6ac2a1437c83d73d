/*
 * Shared base for the enchantment damage powers: it stores the enchantment, base value, optional
 * damage and bi-entity conditions and optional bi-entity action, and computes a per-hit bonus.
 * Subclasses fill the constructor from createSerializableData's fields and attach modifiers. The
 * inherited modify transforms base_value before the result is multiplied by the level.
 */
package net.galvera.voile.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.power.ValueModifyingPower;

/**
 * Extra damage for a hit with a weapon enchanted with "enchantment": "base_value" run through the
 * modifiers, once per enchantment level.
 */
public abstract class ModifyEnchantmentDamagePower extends ValueModifyingPower {

    private final Enchantment enchantment;
    private final float baseValue;
    /**
     * Tested against the source and the amount passed to calculateExtraDamage; null skips the
     * damage check.
     */
    private final Predicate<Pair<DamageSource, Float>> damageCondition;
    private final Predicate<Pair<Entity, Entity>> biEntityCondition;
    /**
     * Runs only on hits that earn a bonus, after every check has passed.
     */
    private final Consumer<Pair<Entity, Entity>> biEntityAction;

    protected ModifyEnchantmentDamagePower(PowerType<?> type, LivingEntity entity, Enchantment enchantment, float baseValue,
                                           Predicate<Pair<DamageSource, Float>> damageCondition,
                                           Predicate<Pair<Entity, Entity>> biEntityCondition,
                                           Consumer<Pair<Entity, Entity>> biEntityAction) {
        super(type, entity);
        this.enchantment = enchantment;
        this.baseValue = baseValue;
        this.damageCondition = damageCondition;
        this.biEntityCondition = biEntityCondition;
        this.biEntityAction = biEntityAction;
    }

    /**
     * 0 unless the attacker's main-hand item has the enchantment and both conditions pass; then the
     * bi-entity action runs with the attacker as actor.
     */
    public float calculateExtraDamage(DamageSource source, float amount, LivingEntity attacker, LivingEntity target) {
        // A level of 0 means the enchantment is absent and short-circuits the checks below, so
        // neither condition runs for an unenchanted weapon.
        int level = EnchantmentHelper.m_44843_(this.enchantment, attacker.m_21205_());
        // The checks run in the order level, damage, bi-entity and stop at the first failure, so
        // the bi-entity condition is never tested when the damage condition fails.
        if (level <= 0
                || this.damageCondition != null && !this.damageCondition.test(Pair.of(source, amount))
                || this.biEntityCondition != null && !this.biEntityCondition.test(Pair.of(attacker, target))) {
            return 0.0F;
        }
        // The action fires before the value is computed, once for each call that qualifies.
        if (this.biEntityAction != null) {
            this.biEntityAction.accept(Pair.of(attacker, target));
        }
        // modify returns a double, which is cast to float before the multiplication. Example:
        // base_value 2 with an addition modifier of 1 gives 3, times sharpness level 2 gives 6;
        // without the modifier it gives 2 x 2 = 4.
        return (float) this.modify(this.baseValue) * level;
    }

    public static SerializableData createSerializableData() {
        // Only enchantment and base_value are required; every other field defaults to null, which
        // is read as absent. Both the single "modifier" and the "modifiers" list are accepted.
        return new SerializableData()
                .add("enchantment", SerializableDataTypes.ENCHANTMENT)
                .add("base_value", SerializableDataTypes.FLOAT)
                .add("damage_condition", LegacyApoliDataTypes.DAMAGE_CONDITION, null)
                .add("bientity_condition", LegacyApoliDataTypes.BIENTITY_CONDITION, null)
                .add("bientity_action", LegacyApoliDataTypes.BIENTITY_ACTION, null)
                .add("modifier", LegacyApoliDataTypes.MODIFIER, null)
                .add("modifiers", LegacyApoliDataTypes.MODIFIERS, null);
    }
}
