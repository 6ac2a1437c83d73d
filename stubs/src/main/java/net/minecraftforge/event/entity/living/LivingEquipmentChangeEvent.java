// Stand-in for Forge's LivingEquipmentChangeEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final ItemStack to;

    /**
     * Forge also keeps slot and from, but here they are dropped.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
        super(entity);
        this.to = to;
    }

    public ItemStack getTo() { return to; }
}
