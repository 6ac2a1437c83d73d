// Stand-in for Forge's RegistryManager.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

import java.util.*;

public final class RegistryManager {
    private static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();

    private RegistryManager() { }

    @SuppressWarnings("unchecked")
    public static <T> Map<ResourceLocation, T> get(ResourceKey<? extends Registry<T>> key) {
        // Unknown keys get a new empty registry here; Forge's are fixed.
        return (Map<ResourceLocation, T>) REGISTRIES.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    public static <T> ResourceLocation getKey(ResourceKey<? extends Registry<T>> key, T value) {
        return get(key).entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
