// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    /**
     * Ignores all its arguments, where Minecraft stores the rarity, category and slots.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { }

    public float m_7335_(int level, MobType mobType) { return 0.0F; }

    public void m_7677_(LivingEntity user, Entity target, int level) { }
}
