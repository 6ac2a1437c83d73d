/*
 * Gives the impaling enchantment a flat bonus against entities with a matching
 * EnchantmentVulnerabilityPower and otherwise keeps the normal calculation.
 */
package net.galvera.voile.mixin;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.TridentImpalerEnchantment;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.EnchantmentVulnerabilityPower;
import net.galvera.voile.util.EnchantmentUtil;
import net.galvera.voile.util.ModifiedDamageEnchantment;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(TridentImpalerEnchantment.class)
public abstract class ImpalingEnchantmentMixin extends Enchantment implements ModifiedDamageEnchantment {

    protected ImpalingEnchantmentMixin(Rarity rarity, EnchantmentCategory target, EquipmentSlot[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public float voile$getAttackDamage(int level, Entity entity) {
        List<EnchantmentVulnerabilityPower> powers = PowerHolderHelper.getPowers(entity, EnchantmentVulnerabilityPower.class);

        // Vulnerable entities take 2.5 per level regardless of mob type; for example, level 5
        // gives 12.5.
        if (EnchantmentUtil.isRightEnchantment(powers, Enchantments.f_44956_)) {
            return level * 2.5F;
        } else {
            // Non-living entities fall back to MobType.f_21640_ before deferring to this
            // enchantment's m_7335_.
            MobType mob = entity instanceof LivingEntity livingEntity ? livingEntity.m_6336_() : MobType.f_21640_;
            return m_7335_(level, mob);
        }
    }
}
