/*
 * Reports whether an entity has a given power that is currently active. It looks the power up
 * through PowerHolderHelper and treats an absent power as false.
 */
package net.galvera.touhouorigins.util;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.PowerHolderHelper;

public final class TouhouPowerUtil {

    private TouhouPowerUtil() {}

    public static boolean hasActivePower(Entity entity, ResourceLocation powerId) {
        ConfiguredPower<?, ?> power = PowerHolderHelper.getConfiguredPower(entity, powerId);
        if (power == null) {
            return false;
        }

        // A RuntimeException from isActive is swallowed and read as inactive rather than passed to
        // callers.
        try {
            return power.isActive(entity);
        } catch (RuntimeException ignored) {
            return false;
        }
    }
}
