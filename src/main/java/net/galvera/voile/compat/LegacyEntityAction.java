/*
 * Wraps a consumer over a SerializableData.Instance as an EntityAction: the schema becomes the
 * configuration codec, and each execution passes the decoded data and the entity straight to the
 * consumer, with nothing returned.
 */
package net.galvera.voile.compat;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.Entity;

public class LegacyEntityAction extends EntityAction<LegacySerializableDataConfiguration> {

    private final BiConsumer<SerializableData.Instance, Entity> action;

    public LegacyEntityAction(SerializableData data, BiConsumer<SerializableData.Instance, Entity> action) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.action = action;
    }

    @Override
    public void execute(LegacySerializableDataConfiguration configuration, Entity entity) {
        this.action.accept(configuration.data(), entity);
    }
}
