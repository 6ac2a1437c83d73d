/*
 * Three handlers share getPower: a right-click starts using an item an edible_item power covers,
 * the use start sets how long eating takes, and the use finish feeds the player and shrinks the
 * stack. Each handler looks the power up again from the entity and stack, so the first matching
 * power is used at every stage as long as the powers and stack stay the same.
 */
package net.galvera.voile.event;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EdibleItemPower;

/**
 * Lets players eat the items their edible_item powers apply to, when vanilla would not: using one
 * starts eating it, and finishing eats one with the power's food properties.
 */
public class EdibleItemEvent {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        EdibleItemPower power = getPower(player, event.getItemStack());
        // The power's m_38747_ value goes to m_36391_, so whether the player may start eating
        // follows the power's food properties, not the item's.
        if (power != null && player.m_36391_(power.getFoodProperties().m_38747_())) {
            // Starts using the item in that hand; cancelling with CONSUME keeps the item's own
            // right-click from also running.
            player.m_6672_(event.getHand());
            event.setCancellationResult(InteractionResult.CONSUME);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onUseItemStart(LivingEntityUseItemEvent.Start event) {
        EdibleItemPower power = getPower(event.getEntity(), event.getItem());
        if (power != null) {
            // Duration in ticks: 16 when m_38748_ is true, otherwise 32, e.g. 1.6 seconds at 20
            // ticks a second.
            event.setDuration(power.getFoodProperties().m_38748_() ? 16 : 32);
        }
    }

    @SubscribeEvent
    public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
        EdibleItemPower power = getPower(event.getEntity(), event.getItem());
        if (power == null || !(event.getEntity() instanceof Player player)) {
            return;
        }
        FoodProperties food = power.getFoodProperties();
        // Both values come from the power's food properties, not from the item.
        player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        // The result stack loses one item only when the player's f_35937_ flag is off.
        if (!player.m_150110_().f_35937_) {
            event.getResultStack().m_41774_(1);
        }
        // Called last, after the food values and the stack are updated.
        power.onConsumed(player);
    }

    /**
     * The first active power that applies to a stack vanilla cannot eat, or null.
     */
    private static EdibleItemPower getPower(LivingEntity entity, ItemStack stack) {
        if (stack.m_41614_()) {
            return null;
        }
        return PowerHolderHelper.getPowers(entity, EdibleItemPower.class).stream()
                .filter(power -> power.doesApply(entity.m_9236_(), stack))
                .findFirst()
                .orElse(null);
    }
}
