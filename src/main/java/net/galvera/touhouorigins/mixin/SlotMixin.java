/*
 * Makes Slot.mayPlace refuse any stack carrying the tsukumogami_bound tag when the slot's
 * container is not a player Inventory, so this check only lets bound items into player inventory
 * slots. Unbound stacks, and any stack aimed at an Inventory slot, fall through to vanilla.
 */
package net.galvera.touhouorigins.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.galvera.touhouorigins.util.TsukumogamiItemUtil;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public class SlotMixin {

    @Shadow @Final
    public Container f_40218_;

    /**
     * Prevent bound Tsukumogami items from being inserted into any container other than the player's inventory.
     */
    @Inject(method = "mayPlace", at = @At("HEAD"), cancellable = true)
    private void touhouorigins$preventBoundItemInsert(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // setReturnValue on a cancellable injection also cancels the rest of mayPlace, so
        // vanilla's own checks never run for these stacks.
        if (TsukumogamiItemUtil.isBound(stack) && !(this.f_40218_ instanceof Inventory)) {
            cir.setReturnValue(false);
        }
    }
}
