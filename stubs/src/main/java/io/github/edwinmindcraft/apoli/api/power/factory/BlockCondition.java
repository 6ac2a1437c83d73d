// Stand-in for Apoli's BlockCondition factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

import java.util.function.*;

public abstract class BlockCondition<C> extends AbstractFactory<C> {
    protected BlockCondition(Codec<C> codec) { super(codec); }

    protected abstract boolean check(C configuration, Level level, BlockPos pos, Supplier<BlockState> state);

    /** Public entry to the protected check. */
    public boolean checkCondition(C configuration, Level level, BlockPos pos, Supplier<BlockState> state) { return check(configuration, level, pos, state); }
}
