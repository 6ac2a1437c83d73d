// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

public final class FMLEnvironment {
    /**
     * Always the client, while Forge sets this from how the game was launched.
     */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() { }
}
