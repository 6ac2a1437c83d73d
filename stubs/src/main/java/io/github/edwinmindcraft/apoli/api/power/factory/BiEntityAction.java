// Stand-in for Apoli's BiEntityAction factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import net.minecraft.world.entity.*;

public abstract class BiEntityAction<C> extends AbstractFactory<C> {
    public static final Codec<ConfiguredBiEntityAction<?, ?>> CODEC = ConfiguredBiEntityAction.CODEC;

    protected BiEntityAction(Codec<C> codec) { super(codec); }

    public abstract void execute(C configuration, Entity actor, Entity target);
}
