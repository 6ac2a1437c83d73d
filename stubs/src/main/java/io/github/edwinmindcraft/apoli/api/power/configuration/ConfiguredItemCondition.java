// Stand-in for Apoli's ConfiguredItemCondition.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredItemCondition<C, F extends ItemCondition<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredItemCondition<?, ?>> CODEC = codec(ApoliRegistries.ITEM_CONDITION_KEY, (factory, configuration) -> new ConfiguredItemCondition((ItemCondition) factory, configuration));

    public ConfiguredItemCondition(F factory, C configuration) { super(factory, configuration); }

    public boolean check(Level level, ItemStack stack) { return getFactory().checkCondition(getConfiguration(), level, stack); }
}
