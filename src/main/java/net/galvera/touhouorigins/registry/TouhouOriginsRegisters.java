/*
 * Holds this mod's deferred registers for particle types and power factories; their entries are
 * declared when the class loads, and register then attaches both to the mod event bus, as the mod
 * constructor does.
 */
package net.galvera.touhouorigins.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.galvera.touhouorigins.TouhouOrigins;
import net.galvera.voile.power.ActionOnOriginGuiPower;

public class TouhouOriginsRegisters {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.Keys.PARTICLE_TYPES, TouhouOrigins.MOD_ID);
    /**
     * VoilePowers leaves this id to this mod while it is loaded.
     */
    public static final DeferredRegister<PowerFactory<?>> POWER_FACTORIES = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, TouhouOrigins.MOD_ID);

    public static final RegistryObject<SimpleParticleType> ORB = PARTICLE_TYPES.register("orb", () -> new SimpleParticleType(false));

    static {
        // The power factory is built once here with an id in this mod's namespace, and the
        // register's supplier hands back its wrapped form.
        POWER_FACTORIES.register("action_on_origin_gui", ActionOnOriginGuiPower.createFactory(TouhouOrigins.id("action_on_origin_gui"))::getWrapped);
    }

    private TouhouOriginsRegisters() { }

    /**
     * Called from the mod constructor; the class has loaded by then, so both entries are declared
     * before the registers attach.
     */
    public static void register(IEventBus modBus) {
        PARTICLE_TYPES.register(modBus);
        POWER_FACTORIES.register(modBus);
    }
}
