// Stand-in for Apoli's FabricPowerConfiguration.
package io.github.edwinmindcraft.apoli.fabric;

import io.github.apace100.apoli.power.*;
import io.github.apace100.calio.data.*;
import io.github.edwinmindcraft.apoli.api.*;
import net.minecraft.world.entity.*;

import java.util.function.*;

public record FabricPowerConfiguration<P extends Power>(SerializableData.Instance data, BiFunction<PowerType<P>, LivingEntity, P> power) implements IDynamicFeatureConfiguration { }
