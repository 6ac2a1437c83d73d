/*
 * Adds a player-targeting goal to foxes so they attack players whom BehaviorHelper marks as
 * hostile to them.
 */
package net.galvera.voile.mixin;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.galvera.voile.power.ModifyBehaviorPower;
import net.galvera.voile.util.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Fox.class)
public abstract class FoxEntityMixin extends Animal implements VariantHolder<Fox.Type> {
    /**
     * List of UUIDs that the targeting predicate below uses to exempt players.
     */
    @Shadow abstract List<UUID> m_28566_();

    protected FoxEntityMixin(EntityType<? extends Animal> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void voile$markPlayerAsTarget(CallbackInfo ci) {
        // Appended after the vanilla goals at priority 1, targeting Player instances through the
        // predicate below.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, livingEntity -> {
            // A player whose m_20148_ value is in the shadowed list is never chosen, even if it is
            // marked as hostile.
            if (m_28566_().contains(livingEntity.m_20148_())) {
                return false;
            }
            BehaviorHelper behaviorHelper = new BehaviorHelper(livingEntity, this);

            // Only players who pass the helper check and have the HOSTILE behaviour are chosen;
            // all others are ignored.
            if (behaviorHelper.checkEntity()) {
                return behaviorHelper.behaviorMatches(ModifyBehaviorPower.EntityBehavior.HOSTILE);
            }

            return false;
        }));
    }
}
