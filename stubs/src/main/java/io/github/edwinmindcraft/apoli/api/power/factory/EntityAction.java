// Stand-in for Apoli's EntityAction factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import net.minecraft.world.entity.*;

public abstract class EntityAction<C> extends AbstractFactory<C> {
    public static final Codec<ConfiguredEntityAction<?, ?>> CODEC = ConfiguredEntityAction.CODEC;

    protected EntityAction(Codec<C> codec) { super(codec); }

    public abstract void execute(C configuration, Entity entity);
}
