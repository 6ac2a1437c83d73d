/*
 * Changes endermen so that players whom BehaviorHelper marks as neutral or passive never count as
 * staring at them, and adds the shared player-targeting goal.
 */
package net.galvera.voile.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.galvera.voile.util.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnderMan.class)
public abstract class EndermanEntityMixin extends Monster implements NeutralMob {

    protected EndermanEntityMixin(EntityType<? extends Monster> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * At HEAD the result is forced to false and the vanilla look check is skipped; if the helper
     * check fails, or the behaviour is neither neutral nor passive, the original check runs.
     */
    @Inject(method = "isLookingAtMe", at = @At("HEAD"), cancellable = true)
    private void voile$preventStaring(Player player, CallbackInfoReturnable<Boolean> cir) {
        BehaviorHelper behaviorHelper = new BehaviorHelper(player, this);

        if (behaviorHelper.checkEntity() && behaviorHelper.neutralOrPassive()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs after the vanilla goals are registered, so the goal added by targetPlayer sits
     * alongside them rather than being replaced.
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void voile$markPlayerAsTarget(CallbackInfo ci) {
        BehaviorHelper.targetPlayer(this);
    }
}
