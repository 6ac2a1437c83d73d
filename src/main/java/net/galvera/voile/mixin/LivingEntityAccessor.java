package net.galvera.voile.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    /**
     * The amount of the last damage taken.
     */
    @Accessor("lastHurt")
    float voile$getLastHurt();
}
