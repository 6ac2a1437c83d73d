package net.galvera.voile.util;

import net.minecraft.world.entity.Entity;

/**
 * Duck-interface for enchantments whose damage depends on the attacker.
 */
public interface ModifiedDamageEnchantment {

    /**
     * Calculates the total attack damage for this enchantment at the given level from the given attacker.
     *
     * @param level    the enchantment level
     * @param attacker the attacking entity
     * @return the enchantment's attack damage modifier from this attacker
     */
    float voile$getAttackDamage(int level, Entity attacker);
}
