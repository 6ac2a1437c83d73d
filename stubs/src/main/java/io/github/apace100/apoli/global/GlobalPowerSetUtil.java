// Stand-in for Apoli's GlobalPowerSetUtil. Apoli grants the powers of its global power sets here; the
// stand-in loads no global power sets, so there are none to grant.
package io.github.apace100.apoli.global;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public final class GlobalPowerSetUtil {
    public static final ResourceLocation POWER_SOURCE = new ResourceLocation("apoli", "global");

    private GlobalPowerSetUtil() { }

    public static void applyGlobalPowers(Entity entity) { }
}
