// Stand-in for Apoli's ApoliDynamicRegistries.
package io.github.edwinmindcraft.apoli.api.registry;

import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class ApoliDynamicRegistries {
    public static final ResourceKey<Registry<ConfiguredPower<?, ?>>> CONFIGURED_POWER_KEY = ResourceKey.m_135788_(new ResourceLocation("apoli", "configured_power"));

    private ApoliDynamicRegistries() { }
}
