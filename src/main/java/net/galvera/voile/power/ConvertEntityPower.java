/*
 * Holds the entity type a kill turns into and the optional test for which kills count; the death
 * event reads both through doesApply and getEntityType, and the killer's first matching power
 * decides the new type.
 */
package net.galvera.voile.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.LegacyApoliDataTypes;

/**
 * What the holder kills becomes an entity of "entity_type", if it passes "bientity_condition".
 */
public class ConvertEntityPower extends Power {

    /**
     * The data gives no default for it, so every built power has a type to convert to.
     */
    private final EntityType<?> entityType;
    private final Predicate<Pair<Entity, Entity>> biEntityCondition;

    public ConvertEntityPower(PowerType<?> type, LivingEntity entity, EntityType<?> entityType, Predicate<Pair<Entity, Entity>> biEntityCondition) {
        super(type, entity);
        this.entityType = entityType;
        this.biEntityCondition = biEntityCondition;
    }

    public EntityType<?> getEntityType() {
        return this.entityType;
    }

    public boolean doesApply(Entity victim) {
        // With no condition, every victim converts; the holder is the actor and the victim the
        // target.
        return this.biEntityCondition == null || this.biEntityCondition.test(Pair.of(this.entity, victim));
    }

    public static PowerFactory<Power> createFactory() {
        // entity_type has no default and so must be in the data; bientity_condition defaults to
        // null.
        return new PowerFactory<>(Voile.id("convert_entity"),
                new SerializableData()
                        .add("entity_type", SerializableDataTypes.ENTITY_TYPE)
                        .add("bientity_condition", LegacyApoliDataTypes.BIENTITY_CONDITION, null),
                data -> (type, entity) -> new ConvertEntityPower(type, entity, data.get("entity_type"), data.get("bientity_condition")))
                .allowCondition();
    }
}
