/*
 * Wraps a predicate over a SerializableData.Instance as an Apoli BiEntityCondition: the
 * constructor turns the given field schema into the configuration codec, and each check passes the
 * decoded data and a Pair of actor then target to the stored predicate.
 */
package net.galvera.voile.compat;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.Entity;

public class LegacyBiEntityCondition extends BiEntityCondition<LegacySerializableDataConfiguration> {

    private final BiPredicate<SerializableData.Instance, Pair<Entity, Entity>> condition;

    public LegacyBiEntityCondition(SerializableData data, BiPredicate<SerializableData.Instance, Pair<Entity, Entity>> condition) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.condition = condition;
    }

    @Override
    protected boolean check(LegacySerializableDataConfiguration configuration, Entity actor, Entity target) {
        return this.condition.test(configuration.data(), Pair.of(actor, target));
    }
}
