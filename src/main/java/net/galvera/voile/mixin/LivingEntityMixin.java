/*
 * Lets powers switch on three living-entity behaviours: a water breathing power makes breathing
 * underwater true, a prevent-totem power makes the totem check fail before it runs, and a reverse
 * instant effects power flips instant health and damage.
 */
package net.galvera.voile.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.PreventTotemPower;
import net.galvera.voile.power.ReverseInstantEffectsPower;
import net.galvera.voile.power.WaterBreathingPower;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @ModifyReturnValue(method = "canBreatheUnderwater", at = @At("RETURN"))
    private boolean voile$breatheUnderwater(boolean original) {
        // Only adds a true; vanilla's true is never turned off.
        return original || PowerHolderHelper.hasPower((Entity) (Object) this, WaterBreathingPower.class);
    }

    @Inject(method = "checkTotemDeathProtection", at = @At("HEAD"), cancellable = true)
    private void voile$preventTotem(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (PowerHolderHelper.hasPower((Entity) (Object) this, PreventTotemPower.class)) {
            // Cancelling at HEAD with false skips the whole vanilla check, so the totem is neither
            // used nor consumed.
            cir.setReturnValue(false);
        }
    }

    /**
     * Instant health then harms and instant damage heals, as for the undead.
     */
    @ModifyReturnValue(method = "isInvertedHealAndHarm", at = @At("RETURN"))
    private boolean voile$reverseInstantEffects(boolean original) {
        return original || PowerHolderHelper.hasPower((Entity) (Object) this, ReverseInstantEffectsPower.class);
    }
}
