/*
 * After vanilla picks a mob's equipment slot for an item, a head-slottable stack is moved to the
 * head slot and every other stack keeps vanilla's answer.
 */
package net.galvera.touhouorigins.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.galvera.touhouorigins.util.TsukumogamiItemUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Mob.class)
public abstract class MobMixin {

    /**
     * Items tagged head_slottable go on the head.
     */
    @ModifyReturnValue(method = "getEquipmentSlotForItem", at = @At("RETURN"))
    private static EquipmentSlot touhouorigins$headSlottable(EquipmentSlot original, @Local(argsOnly = true) ItemStack stack) {
        // The stack is the method's own argument, read through argsOnly; e.g. a head-slottable
        // item vanilla sends to the main hand goes on the head.
        return TsukumogamiItemUtil.isHeadSlottable(stack) ? EquipmentSlot.HEAD : original;
    }
}
