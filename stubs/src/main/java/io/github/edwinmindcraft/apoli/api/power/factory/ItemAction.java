// Stand-in for Apoli's ItemAction factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.apache.commons.lang3.mutable.*;

public abstract class ItemAction<C> extends AbstractFactory<C> {
    protected ItemAction(Codec<C> codec) { super(codec); }

    public abstract void execute(C configuration, Level level, Mutable<ItemStack> stack);
}
