// Stand-in for Apoli's ConfiguredEntityAction.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.entity.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredEntityAction<C, F extends EntityAction<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredEntityAction<?, ?>> CODEC = codec(ApoliRegistries.ENTITY_ACTION_KEY, (factory, configuration) -> new ConfiguredEntityAction((EntityAction) factory, configuration));

    public ConfiguredEntityAction(F factory, C configuration) { super(factory, configuration); }

    public void execute(Entity entity) { getFactory().execute(getConfiguration(), entity); }
}
