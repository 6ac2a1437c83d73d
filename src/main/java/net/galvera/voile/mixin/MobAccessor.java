/*
 * Exposes a mob's target goal selector so code outside Mob subclasses can reach it.
 */
package net.galvera.voile.mixin;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Mob.class)
public interface MobAccessor {
    @Accessor("targetSelector")
    GoalSelector voile$getTargetSelector();
}
