// Stand-in for Apoli's ConfiguredBlockCondition.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

import java.util.function.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredBlockCondition<C, F extends BlockCondition<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredBlockCondition<?, ?>> CODEC = codec(ApoliRegistries.BLOCK_CONDITION_KEY, (factory, configuration) -> new ConfiguredBlockCondition((BlockCondition) factory, configuration));

    public ConfiguredBlockCondition(F factory, C configuration) { super(factory, configuration); }

    public boolean check(Level level, BlockPos pos, Supplier<BlockState> state) { return getFactory().checkCondition(getConfiguration(), level, pos, state); }
}
