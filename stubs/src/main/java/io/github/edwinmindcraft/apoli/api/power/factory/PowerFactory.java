// Stand-in for Apoli's PowerFactory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import net.minecraft.world.entity.*;

import java.util.*;

public class PowerFactory<C extends IDynamicFeatureConfiguration> extends AbstractFactory<C> {
    public PowerFactory(Codec<C> codec) { super(codec); }

    public void tick(ConfiguredPower<C, ?> power, Entity entity) { }

    public OptionalInt getValue(ConfiguredPower<C, ?> power, Entity entity) { return OptionalInt.empty(); }

    public OptionalInt assign(ConfiguredPower<C, ?> power, Entity entity, int value) { return OptionalInt.empty(); }
}
