/*
 * Lets damage enchantments give a flat bonus and a slowness hit against entities that hold a
 * matching EnchantmentVulnerabilityPower. voile$getAttackDamage replaces the damage calculation
 * for vulnerable targets and otherwise defers to m_7335_. The doPostAttack injection handles
 * variant 2 by applying its own effect and skipping the original method.
 */
package net.galvera.voile.mixin;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.EnchantmentVulnerabilityPower;
import net.galvera.voile.util.EnchantmentUtil;
import net.galvera.voile.util.ModifiedDamageEnchantment;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DamageEnchantment.class)
public abstract class DamageEnchantmentMixin extends Enchantment implements ModifiedDamageEnchantment {
    /**
     * Selects the enchantment variant; only values 1 and 2 map to a vulnerability check, and any
     * other variant always uses the normal damage.
     */
    @Shadow @Final public int f_44621_;

    protected DamageEnchantmentMixin(Rarity rarity, EnchantmentCategory target, EquipmentSlot[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public float voile$getAttackDamage(int level, Entity entity) {
        List<EnchantmentVulnerabilityPower> powers = PowerHolderHelper.getPowers(entity, EnchantmentVulnerabilityPower.class);

        // Flat bonus of 2.5 per level; for example, level 4 gives 10.0 regardless of the mob type.
        float damage = level * 2.5F;
        // Variant 1 is checked against Enchantments.f_44978_ and variant 2 against
        // Enchantments.f_44979_.
        boolean hasRightEnchantment = switch (f_44621_) {
            case 1 -> EnchantmentUtil.isRightEnchantment(powers, Enchantments.f_44978_);
            case 2 -> EnchantmentUtil.isRightEnchantment(powers, Enchantments.f_44979_);
            default -> false;
        };

        if (hasRightEnchantment) {
            return damage;
        } else {
            // Non-living entities fall back to MobType.f_21640_ for the normal calculation.
            MobType mob = entity instanceof LivingEntity livingEntity ? livingEntity.m_6336_() : MobType.f_21640_;
            return m_7335_(level, mob);
        }
    }

    @Inject(method = "doPostAttack", at = @At("HEAD"), cancellable = true)
    private void voile$applySlowness(LivingEntity user, Entity target, int level, CallbackInfo ci) {
        // Skips non-living targets, targets of MobType.f_21642_, any variant other than 2, and
        // levels of zero or below, leaving vanilla behaviour unchanged.
        if (!(target instanceof LivingEntity livingTarget) || livingTarget.m_6336_() == MobType.f_21642_ || f_44621_ != 2 || level <= 0) {
            return;
        }

        List<EnchantmentVulnerabilityPower> powers = PowerHolderHelper.getPowers(livingTarget, EnchantmentVulnerabilityPower.class);

        if (EnchantmentUtil.isRightEnchantment(powers, Enchantments.f_44979_)) {
            // Duration is 20 ticks plus a random draw bounded by 10 × level (the bound is 30 at
            // level 3), with amplifier 3.
            livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 + user.m_217043_().m_188503_(10 * level), 3));
            // Cancelling skips the original doPostAttack body, so only this effect is applied for
            // vulnerable targets.
            ci.cancel();
        }
    }
}
