/*
 * Holds one stance for how mobs treat the holder, plus an optional bi-entity filter choosing which
 * mobs it covers. The factory reads "behavior" as an enum name and "bientity_condition" as
 * optional. BehaviorHelper gathers a target's instances, keeps those whose doesApply accepts the
 * mob, then reads getBehavior.
 */
package net.galvera.voile.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataType;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.LegacyApoliDataTypes;

/**
 * How the mobs that pass "bientity_condition" (all mobs when it is left out) treat the holder.
 */
public class ModifyBehaviorPower extends Power {

    /**
     * Matched by exact enum name in the "behavior" field; BehaviorHelper compares with ==, and its
     * targetPlayer goal reacts only to HOSTILE.
     */
    public enum EntityBehavior {
        HOSTILE, NEUTRAL, PASSIVE
    }

    private final EntityBehavior behavior;
    /**
     * Null when the field is omitted, and doesApply then accepts every mob.
     */
    private final Predicate<Pair<Entity, Entity>> biEntityCondition;

    public ModifyBehaviorPower(PowerType<?> type, LivingEntity entity, EntityBehavior behavior, Predicate<Pair<Entity, Entity>> biEntityCondition) {
        super(type, entity);
        this.behavior = behavior;
        this.biEntityCondition = biEntityCondition;
    }

    public EntityBehavior getBehavior() {
        return this.behavior;
    }

    /**
     * The holder is the actor and the mob the target.
     */
    public boolean doesApply(Entity mob) {
        return this.biEntityCondition == null || this.biEntityCondition.test(Pair.of(this.entity, mob));
    }

    public static PowerFactory<Power> createFactory() {
        // "behavior" has no default, so a definition without it fails to parse;
        // "bientity_condition" defaults to null.
        return new PowerFactory<>(Voile.id("modify_behavior"),
                new SerializableData()
                        .add("behavior", SerializableDataType.enumValue(EntityBehavior.class))
                        .add("bientity_condition", LegacyApoliDataTypes.BIENTITY_CONDITION, null),
                data -> (type, entity) -> new ModifyBehaviorPower(type, entity, data.get("behavior"), data.get("bientity_condition")))
                .allowCondition();
    }
}
