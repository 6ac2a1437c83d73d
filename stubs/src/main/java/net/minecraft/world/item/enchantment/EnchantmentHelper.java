// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import java.util.*;

public final class EnchantmentHelper {
    private EnchantmentHelper() { }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return new LinkedHashMap<>(stack.enchantments());
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.enchantments().getOrDefault(enchantment, 0);
    }

    public static float m_44833_(ItemStack stack, MobType mobType) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> entry : stack.enchantments().entrySet()) {
            bonus += entry.getKey().m_7335_(entry.getValue(), mobType);
        }
        return bonus;
    }

    public static void m_44896_(LivingEntity user, Entity target) {
        // Only the main-hand item's enchantments get this callback here, while Minecraft's
        // post-damage pass visits every item the user has equipped.
        m_44831_(user.m_21205_()).forEach((enchantment, level) -> enchantment.m_7677_(user, target, level));
    }
}
