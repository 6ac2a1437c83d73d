/*
 * Registers event handler classes with the Forge event bus.
 */
package net.galvera.voile.event;

import net.minecraftforge.common.MinecraftForge;
import net.galvera.voile.Voile;
import net.galvera.voile.command.ImpersonateCommand;

public class VoileEvents {

    public static void register() {
        Voile.LOGGER.debug("Registering events for voile");
        MinecraftForge.EVENT_BUS.register(ConvertEntityEvent.class);
        MinecraftForge.EVENT_BUS.register(EdibleItemEvent.class);
        MinecraftForge.EVENT_BUS.register(EnchantmentDamageEvent.class);
        MinecraftForge.EVENT_BUS.register(GlobalPowerEvent.class);
        MinecraftForge.EVENT_BUS.register(ItemStackOwnerEvent.class);
        MinecraftForge.EVENT_BUS.register(ImpersonateCommand.class);
        MinecraftForge.EVENT_BUS.register(ListenToEntityDeathEvent.class);
        MinecraftForge.EVENT_BUS.register(ShikigamiContractEvent.class);
    }
}
