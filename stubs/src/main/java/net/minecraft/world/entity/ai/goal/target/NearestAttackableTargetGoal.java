// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;

import java.util.*;
import java.util.function.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob f_26135_;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> predicate;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> predicate) {
        this.f_26135_ = mob;
        this.targetType = targetType;
        this.predicate = predicate;
    }

    @Override
    public boolean m_8036_() {
        // Ignores mustSee and searches a fixed 16-block radius on every call, where Minecraft uses
        // follow range, line of sight and a random check interval.
        target = f_26135_.m_9236_().entities.stream()
                .filter(targetType::isInstance).map(LivingEntity.class::cast)
                .filter(entity -> entity != f_26135_ && entity.m_6084_() && !entity.m_21224_() && entity.m_20280_(f_26135_) <= 256.0)
                .filter(predicate)
                .min(Comparator.comparingDouble(entity -> entity.m_20280_(f_26135_))).orElse(null);
        return target != null;
    }

    @Override
    public void m_8056_() { f_26135_.m_6710_(target); }
}
