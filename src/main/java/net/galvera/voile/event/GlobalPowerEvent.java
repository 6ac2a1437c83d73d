/*
 * Gives each server player the shikigami global powers on login and again on respawn; the
 * ServerPlayer check skips every other entity.
 */
package net.galvera.voile.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.util.TouhouGlobalPowerUtil;

/**
 * Gives server players the Touhou global powers when they log in and when they respawn.
 */
public class GlobalPowerEvent {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            TouhouGlobalPowerUtil.applyShikigamiPowers(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawn brings a new player entity, so the powers are applied again to it.
        if (event.getEntity() instanceof ServerPlayer player) {
            TouhouGlobalPowerUtil.applyShikigamiPowers(player);
        }
    }
}
