/*
 * Adapts a legacy bi-entity action to the newer BiEntityAction type. The legacy action is a
 * BiConsumer over parsed SerializableData and an actor/target pair, and the configuration codec is
 * built from that same SerializableData.
 */
package net.galvera.voile.compat;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityAction;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.Entity;

public class LegacyBiEntityAction extends BiEntityAction<LegacySerializableDataConfiguration> {

    private final BiConsumer<SerializableData.Instance, Pair<Entity, Entity>> action;

    /**
     * The codec built from data decides which fields the configuration carries, so data must
     * describe every field the action reads.
     */
    public LegacyBiEntityAction(SerializableData data, BiConsumer<SerializableData.Instance, Pair<Entity, Entity>> action) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.action = action;
    }

    @Override
    public void execute(LegacySerializableDataConfiguration configuration, Entity actor, Entity target) {
        // Repacks actor and target into a Pair, actor first, because the legacy action takes one
        // pair argument.
        this.action.accept(configuration.data(), Pair.of(actor, target));
    }
}
