package net.galvera.voile.access;

import net.minecraft.world.entity.Entity;

/**
 * Duck-interface for item stacks that know the entity holding or wearing them.
 */
public interface ItemStackOwnerAccess {

    Entity voile$getOwner();

    void voile$setOwner(Entity owner);
}
