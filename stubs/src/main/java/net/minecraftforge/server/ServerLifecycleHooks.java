// Stand-in for Forge's ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.*;

public final class ServerLifecycleHooks {
    private static MinecraftServer server;

    private ServerLifecycleHooks() { }

    public static MinecraftServer getCurrentServer() { return server; }
    /**
     * Forge sets this during server startup.
     */
    public static void setCurrentServer(MinecraftServer current) { server = current; }
}
