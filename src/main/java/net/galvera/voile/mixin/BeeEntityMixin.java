/*
 * Adds a player-targeting goal to bees so they attack players whom BehaviorHelper marks as hostile
 * to them.
 */
package net.galvera.voile.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.galvera.voile.power.ModifyBehaviorPower;
import net.galvera.voile.util.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Bee.class)
public abstract class BeeEntityMixin extends Animal implements NeutralMob, FlyingAnimal {
    @Shadow private int f_27709_;

    protected BeeEntityMixin(EntityType<? extends Animal> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void voile$markPlayerAsTarget(CallbackInfo ci) {
        // Appended after the vanilla goals at priority 1, targeting Player instances through the
        // predicate below.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, livingEntity -> {
            // While this shadowed counter is above zero, no player is chosen by this goal at all.
            if (f_27709_ > 0) {
                return false;
            }
            BehaviorHelper behaviorHelper = new BehaviorHelper(livingEntity, this);

            // Players who fail the helper check are never chosen; otherwise only the HOSTILE
            // behaviour selects them.
            if (behaviorHelper.checkEntity()) {
                return behaviorHelper.behaviorMatches(ModifyBehaviorPower.EntityBehavior.HOSTILE);
            }

            return false;
        }));
    }
}
