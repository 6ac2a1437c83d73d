/*
 * Client-side setup run through register(), which takes the mod event bus, hands it to the keybind
 * registrar, and adds a listener that, when the particle-provider event fires, ties the ORB
 * particle type to OrbParticle's provider through its sprite set.
 */
package net.galvera.touhouorigins.client;

import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.galvera.touhouorigins.particle.OrbParticle;
import net.galvera.touhouorigins.registry.TouhouOriginsRegisters;
import net.galvera.voile.client.TouhouOriginsKeybinds;

public final class TouhouOriginsClientEvents {

    private TouhouOriginsClientEvents() {}

    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        TouhouOriginsKeybinds.register(modBus);
        modBus.addListener(TouhouOriginsClientEvents::registerParticles);
    }

    private static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(TouhouOriginsRegisters.ORB.get(), OrbParticle.Provider::new);
    }
}
