package net.galvera.voile.event;

import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.access.ItemStackOwnerAccess;

/**
 * Makes a living entity the owner of each stack it comes to hold or wear, so that its enchantment
 * level powers apply to that stack.
 */
public class ItemStackOwnerEvent {

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        ((ItemStackOwnerAccess) (Object) event.getTo()).voile$setOwner(event.getEntity());
    }
}
