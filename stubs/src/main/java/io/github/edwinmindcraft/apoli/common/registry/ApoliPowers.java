// Stand-in for Apoli's ApoliPowers.
package io.github.edwinmindcraft.apoli.common.registry;

import io.github.edwinmindcraft.apoli.api.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import io.github.edwinmindcraft.apoli.common.power.*;
import net.minecraftforge.registries.*;

public final class ApoliPowers {
    /**
     * Registers only three power factories, where Apoli registers many more.
     */
    public static final DeferredRegister<PowerFactory<?>> POWER_FACTORIES = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "apoli");
    public static final RegistryObject<PowerFactory<NoConfiguration>> SIMPLE = POWER_FACTORIES.register("simple", () -> new PowerFactory<>(NoConfiguration.CODEC));
    public static final RegistryObject<ResourcePower> RESOURCE = POWER_FACTORIES.register("resource", ResourcePower::new);
    public static final RegistryObject<ElytraFlightPower> ELYTRA_FLIGHT = POWER_FACTORIES.register("elytra_flight", ElytraFlightPower::new);

    private ApoliPowers() { }
}
