/*
 * Adds a per-stack owner field to every ItemStack, so any stack can be cast to the owner
 * interface; it stays null until something sets it, such as an equipment change.
 */
package net.galvera.voile.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.galvera.voile.access.ItemStackOwnerAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements ItemStackOwnerAccess {
    @Unique
    private Entity voile$owner;

    @Override
    public Entity voile$getOwner() {
        return this.voile$owner;
    }

    @Override
    public void voile$setOwner(Entity owner) {
        this.voile$owner = owner;
    }
}
