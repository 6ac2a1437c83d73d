/*
 * Adjusts enchantment levels on an item stack through ModifyEnchantmentLevelPower instances held
 * by the living entity that owns the stack. The owner comes from the ItemStackOwnerAccess
 * interface on the stack, and without a living owner every level is returned unchanged. The map
 * variant runs the single-level method on each entry and copies the map only when some level
 * changes.
 */
package net.galvera.voile.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.galvera.voile.access.ItemStackOwnerAccess;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ModifyEnchantmentLevelPower;

/**
 * Utility for enchantment level modification.
 * <p>Levels are resolved from the living entity that owns the item stack.</p>
 */
public final class EnchantmentLevelUtil {

    private EnchantmentLevelUtil() { }

    /**
     * Returns the original level when the stack has no living owner or the enchantment is null.
     * Otherwise PowerHolderHelper.modify folds in each power whose doesApply accepts this
     * enchantment, the owner's level (from m_9236_) and the stack, with a no-op as the second
     * callback.
     */
    public static int getModifiedLevel(int original, ItemStack stack, Enchantment enchantment) {
        LivingEntity owner = getOwner(stack);
        if (owner == null || enchantment == null) {
            return original;
        }

        return (int) PowerHolderHelper.modify(owner, ModifyEnchantmentLevelPower.class, original,
                power -> power.doesApply(enchantment, owner.m_9236_(), stack),
                power -> {
                });
    }

    /**
     * Returns the same map instance when nothing changes, so callers must not rely on getting a
     * fresh copy.
     */
    public static Map<Enchantment, Integer> getModifiedEnchantments(Map<Enchantment, Integer> original, ItemStack stack) {
        if (getOwner(stack) == null || original.isEmpty()) {
            return original;
        }

        Map<Enchantment, Integer> modified = original;
        for (Map.Entry<Enchantment, Integer> entry : original.entrySet()) {
            int level = getModifiedLevel(entry.getValue(), stack, entry.getKey());
            if (level != entry.getValue()) {
                // The copy is made on the first changed entry only. For example, {A=3, B=1} where
                // only A rises to 4 gives a new HashMap {A=4, B=1}, and the input map keeps A=3.
                // Writing into the copy while still iterating over the original avoids modifying
                // the map being looped over.
                if (modified == original) {
                    modified = new HashMap<>(original);
                }
                modified.put(entry.getKey(), level);
            }
        }
        return modified;
    }

    /**
     * Yields null for a null stack, a stack for which m_41619_ is true, a stack not implementing
     * ItemStackOwnerAccess, or an owner that is not a LivingEntity.
     */
    private static LivingEntity getOwner(ItemStack stack) {
        if (stack == null || stack.m_41619_() || !((Object) stack instanceof ItemStackOwnerAccess access)) {
            return null;
        }

        Entity owner = access.voile$getOwner();
        return owner instanceof LivingEntity living ? living : null;
    }
}
