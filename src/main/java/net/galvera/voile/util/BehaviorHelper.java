/*
 * Records, at construction, which of a target's ModifyBehaviorPower instances apply to one mob,
 * then answers queries on that filtered list. targetPlayer adds a goal that builds a fresh helper
 * for each candidate player.
 */
package net.galvera.voile.util;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.mixin.MobAccessor;
import net.galvera.voile.power.ModifyBehaviorPower;

/**
 * The active behavior powers of a target that apply to one mob.
 */
public class BehaviorHelper {

    /**
     * Fixed at construction and unmodifiable, so a later grant, revoke or change in a condition
     * needs a new helper.
     */
    private final List<ModifyBehaviorPower> powers;

    public BehaviorHelper(LivingEntity target, LivingEntity mob) {
        // Each doesApply call runs with the target as holder and the mob as the other entity.
        this.powers = PowerHolderHelper.getPowers(target, ModifyBehaviorPower.class).stream()
                .filter(power -> power.doesApply(mob))
                .toList();
    }

    public boolean checkEntity() {
        return !this.powers.isEmpty();
    }

    public boolean behaviorMatches(ModifyBehaviorPower.EntityBehavior behavior) {
        return this.powers.stream().anyMatch(power -> power.getBehavior() == behavior);
    }

    /**
     * True when any applying power is NEUTRAL or PASSIVE, even if another is HOSTILE; for example,
     * [HOSTILE, PASSIVE] makes this and behaviorMatches(HOSTILE) both true.
     */
    public boolean neutralOrPassive() {
        return this.behaviorMatches(ModifyBehaviorPower.EntityBehavior.NEUTRAL) || this.behaviorMatches(ModifyBehaviorPower.EntityBehavior.PASSIVE);
    }

    /**
     * Gives the mob a target goal, at priority 1, on players whose behavior toward it is HOSTILE.
     */
    public static void targetPlayer(Mob mob) {
        ((MobAccessor) mob).voile$getTargetSelector().m_25352_(1, new NearestAttackableTargetGoal<>(mob, Player.class, false, livingEntity -> {
            // A fresh helper per candidate reflects that player's powers at the moment the goal
            // checks.
            BehaviorHelper behaviorHelper = new BehaviorHelper(livingEntity, mob);
            // A HOSTILE match already implies a non-empty list, because anyMatch on an empty
            // stream is false.
            return behaviorHelper.checkEntity() && behaviorHelper.behaviorMatches(ModifyBehaviorPower.EntityBehavior.HOSTILE);
        }));
    }
}
