/*
 * Computes extra damage from enchantment-damage powers by adding the dealt powers held by the
 * attacker to the taken powers held by the target. Powers are found through PowerHolderHelper, and
 * each power's own calculateExtraDamage supplies its share.
 */
package net.galvera.voile.util;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ModifyEnchantmentDamageDealtPower;
import net.galvera.voile.power.ModifyEnchantmentDamagePower;
import net.galvera.voile.power.ModifyEnchantmentDamageTakenPower;

/**
 * Utility for enchantment damage powers.
 */
public final class EnchantmentDamageUtil {

    private EnchantmentDamageUtil() { }

    /**
     * Returns 0 unless the entity the source reports through m_7639_ is living. For example, dealt
     * powers worth 2.0 on the attacker plus taken powers worth 1.5 on the target give 3.5. The
     * original amount is passed to every power unchanged, so each power sees the base amount
     * rather than a running total.
     */
    public static float getExtraDamage(LivingEntity target, DamageSource source, float amount) {
        if (source.m_7639_() instanceof LivingEntity attacker) {
            float extraDamage = 0.0F;
            extraDamage += calculate(attacker, ModifyEnchantmentDamageDealtPower.class, source, amount, attacker, target);
            extraDamage += calculate(target, ModifyEnchantmentDamageTakenPower.class, source, amount, attacker, target);
            return extraDamage;
        }
        return 0.0F;
    }

    /**
     * Adds the calculateExtraDamage result of every power of the given class on the holder, and
     * yields 0 when the holder has none.
     */
    private static <T extends ModifyEnchantmentDamagePower> float calculate(LivingEntity holder, Class<T> powerClass, DamageSource source, float amount, LivingEntity attacker, LivingEntity target) {
        float extraDamage = 0.0F;
        for (T power : PowerHolderHelper.getPowers(holder, powerClass)) {
            extraDamage += power.calculateExtraDamage(source, amount, attacker, target);
        }
        return extraDamage;
    }
}
