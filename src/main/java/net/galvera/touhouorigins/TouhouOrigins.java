/*
 * Mod entry point: the constructor hands the mod event bus to the register holder so its deferred
 * registers attach, subscribes the bound-item handler's static methods on the game bus, and adds
 * client event handlers only on a client distribution.
 */
package net.galvera.touhouorigins;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.galvera.touhouorigins.client.TouhouOriginsClientEvents;
import net.galvera.touhouorigins.event.TsukumogamiItemEvent;
import net.galvera.touhouorigins.registry.TouhouOriginsRegisters;

@Mod(TouhouOrigins.MOD_ID)
public class TouhouOrigins {
    public static final String MOD_ID = "touhouorigins";

    public TouhouOrigins() {
        TouhouOriginsRegisters.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(TsukumogamiItemEvent.class);
        if (FMLEnvironment.dist.isClient()) {
            TouhouOriginsClientEvents.register();
        }
    }

    /**
     * Builds ids in this mod's namespace, e.g. id("orb") gives touhouorigins:orb.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
