/*
 * Holds the actions an entity's power runs when it dies, built from data through createFactory. A
 * caller checks doesApply with the fatal damage source and amount, then calls onDeath with the
 * entity responsible. The two actions and the condition are each optional and stay null when their
 * key is absent.
 */
package net.galvera.voile.compat.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.LegacyApoliDataTypes;

public class ActionOnDeathPower extends Power {

    private final Consumer<Entity> entityAction;
    private final Consumer<Pair<Entity, Entity>> biEntityAction;
    private final Predicate<Pair<DamageSource, Float>> damageCondition;

    public ActionOnDeathPower(PowerType<?> type, LivingEntity entity, Consumer<Entity> entityAction, Consumer<Pair<Entity, Entity>> biEntityAction, Predicate<Pair<DamageSource, Float>> damageCondition) {
        super(type, entity);
        this.entityAction = entityAction;
        this.biEntityAction = biEntityAction;
        this.damageCondition = damageCondition;
    }

    /**
     * A missing damage condition matches every death; otherwise the source and amount are paired
     * and tested together.
     */
    public boolean doesApply(DamageSource source, float amount) {
        return this.damageCondition == null || this.damageCondition.test(Pair.of(source, amount));
    }

    /**
     * The single-entity action always targets the power's holder, never the actor; the bi-entity
     * action gets the actor first and the holder second, and either one is skipped when null.
     */
    public void onDeath(Entity actor) {
        if (this.entityAction != null) {
            this.entityAction.accept(this.entity);
        }
        if (this.biEntityAction != null) {
            this.biEntityAction.accept(Pair.of(actor, this.entity));
        }
    }

    /**
     * All three keys default to null, so a power that sets none of them still loads and does
     * nothing on death.
     */
    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(new ResourceLocation("apoli", "action_on_death"),
                new SerializableData()
                        .add("entity_action", LegacyApoliDataTypes.ENTITY_ACTION, null)
                        .add("bientity_action", LegacyApoliDataTypes.BIENTITY_ACTION, null)
                        .add("damage_condition", LegacyApoliDataTypes.DAMAGE_CONDITION, null),
                data ->
                        (type, entity) ->
                                new ActionOnDeathPower(type, entity, data.get("entity_action"), data.get("bientity_action"), data.get("damage_condition")))
                .allowCondition();
    }
}
