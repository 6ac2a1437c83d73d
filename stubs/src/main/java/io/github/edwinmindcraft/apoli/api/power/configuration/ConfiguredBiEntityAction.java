// Stand-in for Apoli's ConfiguredBiEntityAction.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.entity.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredBiEntityAction<C, F extends BiEntityAction<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredBiEntityAction<?, ?>> CODEC = codec(ApoliRegistries.BIENTITY_ACTION_KEY, (factory, configuration) -> new ConfiguredBiEntityAction((BiEntityAction) factory, configuration));

    public ConfiguredBiEntityAction(F factory, C configuration) { super(factory, configuration); }

    public void execute(Entity actor, Entity target) { getFactory().execute(getConfiguration(), actor, target); }
}
