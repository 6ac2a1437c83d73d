/*
 * Makes an axolotl's attack-target check accept a target whenever BehaviorHelper reports a hostile
 * behaviour for it.
 */
package net.galvera.voile.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.sensing.AxolotlAttackablesSensor;
import net.galvera.voile.power.ModifyBehaviorPower;
import net.galvera.voile.util.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AxolotlAttackablesSensor.class)
public abstract class AxolotlAttackablesSensorMixin {
    /**
     * Runs at RETURN and only raises the result to true; when the helper check fails, the vanilla
     * result stands.
     */
    @Inject(method = "isMatchingEntity", at = @At("RETURN"), cancellable = true)
    private void voile$markPlayerAsHostile(LivingEntity entity, LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // The target is passed first and the sensing axolotl second, matching the argument order
        // used in the other mixins.
        BehaviorHelper behaviorHelper = new BehaviorHelper(target, entity);

        if (behaviorHelper.checkEntity() && behaviorHelper.behaviorMatches(ModifyBehaviorPower.EntityBehavior.HOSTILE)) {
            cir.setReturnValue(true);
        }
    }
}
