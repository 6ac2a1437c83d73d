/*
 * Reports whether any of the given vulnerability powers names exactly this enchantment, comparing
 * by reference; an empty list gives false.
 */
package net.galvera.voile.util;

import java.util.List;

import net.minecraft.world.item.enchantment.Enchantment;
import net.galvera.voile.power.EnchantmentVulnerabilityPower;

public final class EnchantmentUtil {

    private EnchantmentUtil() { }

    public static boolean isRightEnchantment(List<EnchantmentVulnerabilityPower> powers, Enchantment enchantment) {
        return powers.stream().anyMatch(power -> power.getEnchantment() == enchantment);
    }
}
