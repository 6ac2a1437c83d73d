// Stand-in for Minecraft's TridentImpalerEnchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;

public class TridentImpalerEnchantment extends Enchantment {
    public TridentImpalerEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.TRIDENT, slots);
    }

    @Override
    public float m_7335_(int level, MobType mobType) { return mobType == MobType.f_21644_ ? level * 2.5F : 0.0F; }
}
