package net.galvera.touhouorigins.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.galvera.touhouorigins.util.TsukumogamiItemUtil;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {

    @Shadow @Final
    public NonNullList<Slot> f_38839_;

    @Shadow
    public abstract ItemStack m_142621_();

    /**
     * Prevent bound Tsukumogami items from being tossed out - either clicked outside the inventory
     * or Q-thrown directly from a slot. Both paths keep the item in the player's inventory.
     */
    @Inject(method = "doClick", at = @At("HEAD"), cancellable = true)
    private void touhouorigins$preventBoundItemDrop(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
        // Runs at the head of doClick, so a cancel stops the click before vanilla changes the menu
        // or inventory.
        ItemStack carried = this.m_142621_();

        // With a bound item on the cursor, only the -999 click is cancelled; every other click,
        // such as placing it back into a slot, proceeds, and the slot throw check below is
        // skipped.
        if (TsukumogamiItemUtil.isBound(carried)) {
            // Prevent dropping the bound item to the ground; otherwise allow normal behaviour
            if (slotId == -999) {
                ci.cancel();
            }
            return;
        }

        // Prevent Q-dropping a bound item from a slot
        if (clickType == ClickType.THROW && carried.m_41619_() && slotId >= 0 && slotId < this.f_38839_.size()) {
            Slot slot = this.f_38839_.get(slotId);
            // An unbound item in the slot lets the throw go through unchanged.
            if (slot.m_6657_() && TsukumogamiItemUtil.isBound(slot.m_7993_())) {
                ci.cancel();
            }
        }
    }
}
