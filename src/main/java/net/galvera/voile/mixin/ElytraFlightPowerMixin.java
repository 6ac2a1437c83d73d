/*
 * Stops an inactive Elytra Flight power from running its tick while the entity still holds Elytra
 * Flight powers, so one instance turning off does not end flight that another one provides.
 */
package net.galvera.voile.mixin;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.power.ElytraFlightPower;
import io.github.edwinmindcraft.apoli.common.power.configuration.ElytraFlightConfiguration;
import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Allows multiple instances of "Elytra Flight" without players falling when one of them exits its active state.
 */
@Mixin(value = ElytraFlightPower.class, remap = false)
public class ElytraFlightPowerMixin {

    /**
     * remap = false keeps the Apoli method name as written, and cancellable allows the whole tick
     * to be skipped from HEAD.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void voile$keepFlightWhenAnotherElytraPowerIsActive(ConfiguredPower<ElytraFlightConfiguration, ?> power, Entity entity, CallbackInfo ci) {
        // An active power always ticks normally.
        if (power.isActive(entity)) {
            return;
        }

        // An inactive power skips its tick whenever the entity's list of Elytra Flight powers is
        // non-empty.
        if (!IPowerContainer.getPowers(entity, ApoliPowers.ELYTRA_FLIGHT.get()).isEmpty()) {
            ci.cancel();
        }
    }
}
