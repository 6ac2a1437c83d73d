// Stand-in for Apoli's ConfiguredBiEntityCondition.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.entity.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredBiEntityCondition<C, F extends BiEntityCondition<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredBiEntityCondition<?, ?>> CODEC = codec(ApoliRegistries.BIENTITY_CONDITION_KEY, (factory, configuration) -> new ConfiguredBiEntityCondition((BiEntityCondition) factory, configuration));

    public ConfiguredBiEntityCondition(F factory, C configuration) { super(factory, configuration); }

    public boolean check(Entity actor, Entity target) { return getFactory().checkCondition(getConfiguration(), actor, target); }
}
