/*
 * Lets powers replace an entity's footstep sound and suppress its sprint particles.
 */
package net.galvera.voile.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ModifyFootstepSoundPower;
import net.galvera.voile.power.ModifySoundPower;
import net.galvera.voile.power.PreventSprintingParticlesPower;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {

    @Inject(method = "playStepSound", at = @At("HEAD"), cancellable = true)
    private void voile$modifyFootstepSound(BlockPos pos, BlockState state, CallbackInfo ci) {
        // Only living entities can hold these powers; other entities keep the vanilla step sound.
        if (!((Entity) (Object) this instanceof LivingEntity entity)) {
            return;
        }

        List<ModifyFootstepSoundPower> powers = PowerHolderHelper.getPowers(entity, ModifyFootstepSoundPower.class);
        // Without footstep powers, the vanilla sound plays unchanged.
        if (powers.isEmpty()) {
            return;
        }

        // Cancel the vanilla step sound if any power is silent
        if (powers.stream().anyMatch(ModifySoundPower::isSilent)) {
            ci.cancel();
        }

        // Every power plays its own sound in list order, and the vanilla sound is then cancelled,
        // so at least one power always replaces the sound.
        powers.forEach(power -> power.playSound(entity));
        ci.cancel();
    }

    /**
     * Checked at TAIL: holding any PreventSprintingParticlesPower forces false, and otherwise the
     * vanilla answer is returned unchanged.
     */
    @ModifyReturnValue(method = "canSpawnSprintParticle", at = @At("TAIL"))
    private boolean voile$preventSprintingParticles(boolean original) {
        if (PowerHolderHelper.hasPower((Entity) (Object) this, PreventSprintingParticlesPower.class)) {
            return false;
        }

        return original;
    }
}
