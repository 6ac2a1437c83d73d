// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(Container chest, Inventory inventory) {
        for (int i = 0; i < chest.m_6643_(); i++) {
            m_38897_(new Slot(chest, i, 0, 0));
        }
        // The slot order differs, because Minecraft puts the hotbar last.
        for (int i = 0; i < 36; i++) {
            m_38897_(new Slot(inventory, i, 0, 0));
        }
    }
}
