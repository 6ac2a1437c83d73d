// Stand-in for Minecraft's DamageEnchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public class DamageEnchantment extends Enchantment {
    public final int f_44621_;

    public DamageEnchantment(Rarity rarity, int type, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
        this.f_44621_ = type;
    }

    @Override
    public float m_7335_(int level, MobType mobType) {
        if (f_44621_ == 0) {
            return 1.0F + Math.max(0, level - 1) * 0.5F;
        }
        return f_44621_ == 1 && mobType == MobType.f_21641_ || f_44621_ == 2 && mobType == MobType.f_21642_ ? level * 2.5F : 0.0F;
    }

    @Override
    public void m_7677_(LivingEntity user, Entity target, int level) {
        if (target instanceof LivingEntity living && f_44621_ == 2 && level > 0 && living.m_6336_() == MobType.f_21642_) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 + user.m_217043_().m_188503_(10 * level), 3));
        }
    }
}
