// Stand-in for Apoli's ItemCondition factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class ItemCondition<C> extends AbstractFactory<C> {
    protected ItemCondition(Codec<C> codec) { super(codec); }

    protected abstract boolean check(C configuration, Level level, ItemStack stack);

    /** Public entry to the protected check. */
    public boolean checkCondition(C configuration, Level level, ItemStack stack) { return check(configuration, level, stack); }
}
