/*
 * Routes both of vanilla's enchantment-level reads, the single level and the whole map, through
 * EnchantmentLevelUtil after vanilla computes them, so both agree on any change the owner's powers
 * make.
 */
package net.galvera.voile.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.galvera.voile.util.EnchantmentLevelUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Where vanilla reads an item's enchantment levels, the owner's level powers change them.
 */
@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {

    @ModifyReturnValue(method = "getItemEnchantmentLevel", at = @At("RETURN"))
    private static int voile$modifyLevel(int original, @Local(argsOnly = true) Enchantment enchantment, @Local(argsOnly = true) ItemStack stack) {
        // The util gets vanilla's level, the stack and the enchantment, and what it returns
        // becomes the method's result.
        return EnchantmentLevelUtil.getModifiedLevel(original, stack, enchantment);
    }

    @ModifyReturnValue(method = "getEnchantments", at = @At("RETURN"))
    private static Map<Enchantment, Integer> voile$modifyLevels(Map<Enchantment, Integer> original, @Local(argsOnly = true) ItemStack stack) {
        // Both hooks are needed; code reading the map would otherwise see the unchanged levels.
        return EnchantmentLevelUtil.getModifiedEnchantments(original, stack);
    }
}
