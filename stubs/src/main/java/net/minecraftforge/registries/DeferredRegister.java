// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

import java.util.*;
import java.util.function.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.key = key;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(namespace, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        // Listens to every RegisterEvent without checking which registry it is for, unlike Forge.
        bus.addListener((RegisterEvent event) -> addEntries());
    }

    @SuppressWarnings("unchecked")
    private void addEntries() {
        Map<ResourceLocation, T> registry = RegistryManager.get(key);
        entries.forEach((object, supplier) -> {
            if (registry.containsKey(object.getId())) {
                throw new IllegalStateException("Duplicate registration " + object.getId() + " in " + key.m_135782_());
            }
            T value = supplier.get();
            registry.put(object.getId(), value);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
