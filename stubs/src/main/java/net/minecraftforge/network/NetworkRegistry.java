// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;

import java.util.function.*;

public final class NetworkRegistry {
    private NetworkRegistry() { }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // Version and both accept predicates are ignored.
        return new SimpleChannel(name);
    }
}
