/*
 * Cancels a right-click on a block when the held stack is bound and the block at that position
 * calls for it.
 */
package net.galvera.touhouorigins.event;

import net.minecraft.world.InteractionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.touhouorigins.util.TsukumogamiItemUtil;

public class TsukumogamiItemEvent {

    /**
     * Stops a bound item's use on a block where TsukumogamiItemUtil says so.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (TsukumogamiItemUtil.isBound(event.getItemStack()) && TsukumogamiItemUtil.shouldPreventBoundBlockInteraction(event.getLevel(), event.getPos())) {
            // Both steps are needed: cancelling stops the use, and the result is what the
            // interaction reports once cancelled.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }
}
