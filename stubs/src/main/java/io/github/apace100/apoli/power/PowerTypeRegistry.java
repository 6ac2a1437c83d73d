// Stand-in for legacy Apoli's PowerTypeRegistry.
package io.github.apace100.apoli.power;

import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public final class PowerTypeRegistry {
    private PowerTypeRegistry() { }

    public static PowerType<?> get(ResourceLocation id) {
        ConfiguredPower<?, ?> power = RegistryManager.get(ApoliDynamicRegistries.CONFIGURED_POWER_KEY).get(id);
        if (power == null) {
            throw new IllegalArgumentException("Could not get power type from id '" + id + "', as it was not registered!");
        }
        return power.getPowerType();
    }

    public static ResourceLocation getId(PowerType<?> powerType) { return powerType.getIdentifier(); }
}
