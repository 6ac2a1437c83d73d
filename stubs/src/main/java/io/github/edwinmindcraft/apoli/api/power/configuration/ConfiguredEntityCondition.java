// Stand-in for Apoli's ConfiguredEntityCondition.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.entity.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredEntityCondition<C, F extends EntityCondition<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredEntityCondition<?, ?>> CODEC = codec(ApoliRegistries.ENTITY_CONDITION_KEY, (factory, configuration) -> new ConfiguredEntityCondition((EntityCondition) factory, configuration));

    public ConfiguredEntityCondition(F factory, C configuration) { super(factory, configuration); }

    public boolean check(Entity entity) { return getFactory().checkCondition(getConfiguration(), entity); }
}
