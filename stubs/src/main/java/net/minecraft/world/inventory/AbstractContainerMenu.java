// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private ItemStack carried = ItemStack.f_41583_;

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() { return carried; }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        m_150430_(slotId, button, clickType, player);
    }

    /**
     * Handles only outside clicks, throws and pickups. Pickups always swap whole stacks and never
     * merge them. An outside click drops the whole carried stack whatever the button. Minecraft
     * handles each of these differently.
     */
    private void m_150430_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId == -999) {
            if (!carried.m_41619_()) {
                player.m_36176_(carried, true);
                carried = ItemStack.f_41583_;
            }
        } else if (clickType == ClickType.THROW && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_()) {
                player.m_36176_(slot.m_7993_().m_41620_(button == 1 ? slot.m_7993_().m_41613_() : 1), true);
            }
        } else if (clickType == ClickType.PICKUP) {
            Slot slot = f_38839_.get(slotId);
            if (carried.m_41619_() || slot.m_5857_(carried)) {
                ItemStack taken = slot.m_7993_();
                slot.m_5852_(carried);
                carried = taken;
            }
        }
    }
}
