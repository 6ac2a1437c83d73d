/*
 * Built from data by createFactory, then used by the death listener, which calls doesApply with
 * the victim, source and amount and, on true, onEntityDeath. The bi-entity condition sees the
 * holder as actor and the victim as target, and the damage condition sees the source and amount as
 * a pair.
 */
package net.galvera.voile.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.LegacyApoliDataTypes;

/**
 * Runs its bi-entity action, the holder as actor, on each entity the holder kills. Each action or
 * condition left out of the data is null and skipped.
 */
public class ActionOnEntityDeathPower extends Power {

    private final Consumer<Pair<Entity, Entity>> biEntityAction;
    private final Predicate<Pair<Entity, Entity>> biEntityCondition;
    private final Predicate<Pair<DamageSource, Float>> damageCondition;

    public ActionOnEntityDeathPower(PowerType<?> type, LivingEntity entity, Consumer<Pair<Entity, Entity>> biEntityAction, Predicate<Pair<Entity, Entity>> biEntityCondition, Predicate<Pair<DamageSource, Float>> damageCondition) {
        super(type, entity);
        this.biEntityAction = biEntityAction;
        this.biEntityCondition = biEntityCondition;
        this.damageCondition = damageCondition;
    }

    public boolean doesApply(Entity target, DamageSource source, float amount) {
        // Both tests must pass, and a missing one counts as passed, so with neither set every kill
        // applies; the damage condition is not tested once the bi-entity one fails. E.g. a damage
        // condition needing more than 5 and a last hit of 3 gives false.
        return (this.biEntityCondition == null || this.biEntityCondition.test(Pair.of(this.entity, target)))
                && (this.damageCondition == null || this.damageCondition.test(Pair.of(source, amount)));
    }

    public void onEntityDeath(Entity target) {
        // With no action, a kill can still match but nothing happens.
        if (this.biEntityAction != null) {
            this.biEntityAction.accept(Pair.of(this.entity, target));
        }
    }

    /**
     * All three fields are optional and default to null, the case the methods above skip.
     */
    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(Voile.id("action_on_entity_death"),
                new SerializableData()
                        .add("bientity_action", LegacyApoliDataTypes.BIENTITY_ACTION, null)
                        .add("bientity_condition", LegacyApoliDataTypes.BIENTITY_CONDITION, null)
                        .add("damage_condition", LegacyApoliDataTypes.DAMAGE_CONDITION, null),
                data -> (type, entity) -> new ActionOnEntityDeathPower(type, entity, data.get("bientity_action"), data.get("bientity_condition"), data.get("damage_condition")))
                .allowCondition();
    }
}
