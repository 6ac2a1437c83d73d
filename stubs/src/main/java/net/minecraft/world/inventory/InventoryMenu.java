// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * Has no crafting, offhand or other armour slots, unlike Minecraft.
     */
    public InventoryMenu(Inventory inventory) {
        for (int i = 0; i < 36; i++) {
            m_38897_(new Slot(inventory, i, 0, 0));
        }
        m_38897_(new Slot(inventory, 39, 0, 0) {
            @Override
            public boolean m_5857_(ItemStack stack) { return Mob.m_147233_(stack) == EquipmentSlot.HEAD; }
        });
    }
}
