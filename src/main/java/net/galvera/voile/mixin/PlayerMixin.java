package net.galvera.voile.mixin;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.galvera.voile.util.ModifiedDamageEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * In a player's melee attack, replaces vanilla's single damage-bonus call with a per-enchantment
 * sum that can see the attacked entity.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {

    /**
     * Sums the enchantment damage bonus of a melee attack against the target itself, so that
     * enchantments implementing ModifiedDamageEnchantment see who they hit.
     */
    @Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;getDamageBonus(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/MobType;)F"))
    private float voile$getAttackDamage(ItemStack stack, MobType mobType, Entity target) {
        // Starts at zero, so a stack with no enchantments adds no bonus.
        float damage = 0.0F;
        // Each enchantment on the stack adds its bonus at its level, e.g. two giving 1.5 and 2.0
        // sum to 3.5.
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.m_44831_(stack).entrySet()) {
            // Enchantments implementing the interface get the level and the target; every other
            // one gets the level and the mob type, as vanilla would.
            damage += entry.getKey() instanceof ModifiedDamageEnchantment enchantment
                    ? enchantment.voile$getAttackDamage(entry.getValue(), target)
                    : entry.getKey().m_7335_(entry.getValue(), mobType);
        }
        return damage;
    }
}
