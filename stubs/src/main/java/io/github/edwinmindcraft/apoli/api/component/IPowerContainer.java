// Stand-in for Apoli's IPowerContainer (an interface there, one class here): the powers each living
// entity holds, by id with the sources that granted them, and each power's data for that holder.
package io.github.edwinmindcraft.apoli.api.component;

import io.github.edwinmindcraft.apoli.api.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.registries.*;

import java.util.*;
import java.util.function.*;

public class IPowerContainer {
    private static final Map<LivingEntity, IPowerContainer> CONTAINERS = new WeakHashMap<>();
    private final LivingEntity entity;
    private final Map<ResourceLocation, Set<ResourceLocation>> sources = new LinkedHashMap<>();
    private final Map<ConfiguredPower<?, ?>, Object> data = new IdentityHashMap<>();

    private IPowerContainer(LivingEntity entity) { this.entity = entity; }

    public static LazyOptional<IPowerContainer> get(Entity entity) {
        return entity instanceof LivingEntity living ? LazyOptional.of(CONTAINERS.computeIfAbsent(living, IPowerContainer::new)) : LazyOptional.empty();
    }

    public static void sync(Entity entity) { get(entity).ifPresent(IPowerContainer::sync); }

    /** The active powers of the factory that the entity holds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <C extends IDynamicFeatureConfiguration, F extends PowerFactory<C>> List<Holder<ConfiguredPower<C, F>>> getPowers(Entity entity, F factory) {
        return get(entity).resolve().map(container -> container.getPowers().stream()
                .filter(holder -> holder.m_203334_().getFactory() == factory && holder.m_203334_().isActive(entity))
                .map(holder -> (Holder<ConfiguredPower<C, F>>) (Holder) holder).toList()).orElse(List.of());
    }

    public List<Holder<ConfiguredPower<?, ?>>> getPowers() { return sources.keySet().stream().map(this::getPower).toList(); }

    public Holder<ConfiguredPower<?, ?>> getPower(ResourceLocation id) {
        return sources.containsKey(id) ? Holder.m_205709_(RegistryManager.get(ApoliDynamicRegistries.CONFIGURED_POWER_KEY).get(id)) : null;
    }

    public boolean hasPower(ResourceKey<ConfiguredPower<?, ?>> key) { return sources.containsKey(key.m_135782_()); }

    /** Returns whether the power was newly granted by this source; a power that was never loaded is not granted. */
    public boolean addPower(ResourceKey<ConfiguredPower<?, ?>> key, ResourceLocation source) {
        return RegistryManager.get(ApoliDynamicRegistries.CONFIGURED_POWER_KEY).containsKey(key.m_135782_())
                && sources.computeIfAbsent(key.m_135782_(), id -> new LinkedHashSet<>()).add(source);
    }

    public void removePower(ResourceKey<ConfiguredPower<?, ?>> key, ResourceLocation source) {
        Set<ResourceLocation> granted = sources.get(key.m_135782_());
        if (granted != null && granted.remove(source) && granted.isEmpty()) {
            sources.remove(key.m_135782_());
            data.remove(RegistryManager.get(ApoliDynamicRegistries.CONFIGURED_POWER_KEY).get(key.m_135782_()));
        }
    }

    public Map<ResourceLocation, Set<ResourceLocation>> getSources() { return sources; }

    /** Apoli sends the container to the clients here; the stand-in keeps no client copy of it. */
    public void sync() { }

    @SuppressWarnings("unchecked")
    public <T> T getPowerData(ConfiguredPower<?, ?> power, Supplier<? extends T> supplier) {
        return (T) data.computeIfAbsent(power, ignored -> supplier.get());
    }

    public void tick() { getPowers().forEach(holder -> holder.m_203334_().tick(entity)); }
}
