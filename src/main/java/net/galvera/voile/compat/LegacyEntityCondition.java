/*
 * Wraps a predicate over a SerializableData.Instance as a single-entity condition: the field
 * schema is turned into the configuration codec, and each check returns the predicate's result for
 * the decoded data and the entity.
 */
package net.galvera.voile.compat;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.Entity;

public class LegacyEntityCondition extends EntityCondition<LegacySerializableDataConfiguration> {

    private final BiPredicate<SerializableData.Instance, Entity> condition;

    public LegacyEntityCondition(SerializableData data, BiPredicate<SerializableData.Instance, Entity> condition) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.condition = condition;
    }

    @Override
    protected boolean check(LegacySerializableDataConfiguration configuration, Entity entity) {
        return this.condition.test(configuration.data(), entity);
    }
}
