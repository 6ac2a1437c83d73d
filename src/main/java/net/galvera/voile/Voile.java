/*
 * Entry point for the voile mod: the constructor attaches each of its deferred registers,
 * including those for other namespaces, to the mod event bus, then sets up its powers, the legacy
 * backports, game event handlers and networking, in that order.
 */
package net.galvera.voile;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.galvera.voile.compat.LegacyApoliBackports;
import net.galvera.voile.event.VoileEvents;
import net.galvera.voile.network.VoileNetwork;
import net.galvera.voile.power.VoilePowers;
import net.galvera.voile.registry.VoileRegisters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Voile.MOD_ID)
public class Voile {
    public static final String MOD_ID = "voile";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * The key that /impersonate and the client's disguise use when none is given.
     */
    public static final ResourceLocation IMPERSONATION_KEY = id("impersonation");

    public Voile() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // A register declared in VoileRegisters but left out of this list is never attached to the
        // bus, so its entries never get registered.
        List.of(VoileRegisters.POWER_FACTORIES, VoileRegisters.ENTITY_CONDITIONS, VoileRegisters.BIENTITY_CONDITIONS,
                VoileRegisters.ITEM_CONDITIONS, VoileRegisters.ENTITY_ACTIONS, VoileRegisters.BIENTITY_ACTIONS,
                VoileRegisters.APOLI_POWER_FACTORIES, VoileRegisters.APOLI_ENTITY_ACTIONS, VoileRegisters.TOUHOU_ORIGINS_POWER_FACTORIES,
                VoileRegisters.APOLI_ENTITY_CONDITIONS, VoileRegisters.APOLI_DAMAGE_CONDITIONS, VoileRegisters.APOLI_BIENTITY_CONDITIONS,
                VoileRegisters.APOLI_BIENTITY_ACTIONS).forEach(register -> register.register(modBus));

        VoilePowers.register();
        LegacyApoliBackports.register();
        VoileEvents.register();
        VoileNetwork.register();
    }

    /**
     * Ids in the voile namespace, e.g. id("impersonation") gives voile:impersonation, the default
     * key above.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
