// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(41, ItemStack.f_41583_);
    public int f_35977_;

    @Override public int m_6643_() { return f_35974_.size(); }
    @Override public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }


    /** Puts the stack into the selected slot if it is empty, else into the first empty item slot. */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = -1; slot < 36; slot++) {
            int index = slot < 0 ? f_35977_ : slot;
            if (f_35974_.get(index).m_41619_()) {
                f_35974_.set(index, stack);
                return true;
            }
        }
        return false;
    }
}
