/*
 * Looks up powers on an entity through its Apoli power container, for callers that work with Power
 * objects. getPowers walks every holder in the container, turns each configured power into a Power
 * (building Fabric-style powers through the configuration's power function, otherwise asking the
 * power type) and keeps the active ones of the requested class; hasPower, withPowers and modify
 * all build on it. Lookups by id resolve a single holder the same way. Non-living entities, null
 * ids and RuntimeExceptions during lookup give an empty list or null instead of an error.
 */
package net.galvera.voile.compat;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.fabric.FabricPowerConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.power.ValueModifyingPower;

public final class PowerHolderHelper {

    private PowerHolderHelper() {
    }

    /**
     * Returns the active powers of the given class in the container's order; a new list is built
     * on each call.
     */
    public static <T extends Power> List<T> getPowers(Entity entity, Class<T> powerClass) {
        List<T> powers = new ArrayList<>();

        // Only living entities are searched; any other entity yields an empty list.
        if (!(entity instanceof LivingEntity livingEntity)) return powers;

        // A RuntimeException anywhere in the scan ends it and returns whatever was collected up to
        // that point.
        try {
            IPowerContainer container = IPowerContainer.get(livingEntity).orElse(null);
            if (container == null) return powers;

            for (Holder<ConfiguredPower<?, ?>> holder : container.getPowers()) {
                // Holders that are null or for which m_203633_ returns false are skipped before
                // their value is read.
                if (holder == null || !holder.m_203633_()) continue;

                ConfiguredPower<?, ?> configuredPower = holder.m_203334_();
                Power power = getPower(livingEntity, container, configuredPower);
                // The class check runs first, so the activity check only runs for powers of the
                // requested type; a null Power fails isInstance and is dropped.
                if (!powerClass.isInstance(power) || !isActive(livingEntity, configuredPower, power)) continue;

                powers.add(powerClass.cast(power));
            }
        } catch (RuntimeException ignored) {
        }

        return powers;
    }

    /**
     * True when at least one active power of the class exists; the full list is built to find out.
     */
    public static <T extends Power> boolean hasPower(Entity entity, Class<T> powerClass) {
        return !getPowers(entity, powerClass).isEmpty();
    }

    /**
     * Applies action, in list order, to each active power of the class that passes filter.
     */
    public static <T extends Power> void withPowers(Entity entity, Class<T> powerClass, Predicate<T> filter,
                                                    Consumer<T> action) {
        getPowers(entity, powerClass).stream().filter(filter).forEach(action);
    }

    /**
     * A null type gives null; otherwise the lookup goes by the type's identifier.
     */
    public static Power getPower(Entity entity, PowerType<?> powerType) {
        return powerType == null ? null : getPower(entity, powerType.getIdentifier());
    }

    /**
     * Returns null for a non-living entity, a null id, a missing container or holder, or any
     * RuntimeException during lookup.
     */
    public static Power getPower(Entity entity, ResourceLocation powerId) {
        if (!(entity instanceof LivingEntity livingEntity) || powerId == null) {
            return null;
        }

        try {
            return IPowerContainer.get(livingEntity).resolve()
                    .map(container -> getPower(livingEntity, container, powerId))
                    .orElse(null);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Resolves the holder for the id and converts its value the same way getPowers does.
     */
    private static Power getPower(LivingEntity livingEntity, IPowerContainer container, ResourceLocation powerId) {
        Holder<? extends ConfiguredPower<?, ?>> holder = container.getPower(powerId);
        return holder == null || !holder.m_203633_()
                ? null : getPower(livingEntity, container, holder.m_203334_());
    }

    /**
     * Fabric-style configurations build their Power from the configuration's power function; all
     * others come from the power type's get for the entity, or null when there is no type.
     */
    private static Power getPower(LivingEntity livingEntity, IPowerContainer container,
                                  ConfiguredPower<?, ?> configuredPower) {
        IDynamicFeatureConfiguration configuration = configuredPower.getConfiguration();
        if (configuration instanceof FabricPowerConfiguration<?> fabricConfiguration) {
            return getFabricPower(livingEntity, container, configuredPower, fabricConfiguration);
        }

        PowerType<?> powerType = configuredPower.getPowerType();
        return powerType == null ? null : powerType.get(livingEntity);
    }

    private static Power getFabricPower(LivingEntity livingEntity, IPowerContainer container,
                                        ConfiguredPower<?, ?> configuredPower, FabricPowerConfiguration<?> configuration) {
        // The raw type lets power() be applied without matching its wildcard type parameter.
        FabricPowerConfiguration rawConfiguration = configuration;
        // The supplier that creates the Power is handed to getPowerData together with the
        // container, which decides whether it is invoked.
        return (Power) configuredPower.getPowerData(container,
                () -> rawConfiguration.power().apply(configuredPower.getPowerType(), livingEntity));
    }

    /**
     * Like getPower by id, but returns the ConfiguredPower itself instead of turning it into a
     * Power.
     */
    public static ConfiguredPower<?, ?> getConfiguredPower(Entity entity, ResourceLocation powerId) {
        if (!(entity instanceof LivingEntity livingEntity) || powerId == null) {
            return null;
        }

        try {
            return IPowerContainer.get(livingEntity).resolve()
                    .map(container -> container.getPower(powerId))
                    .filter(holder -> holder != null && holder.m_203633_())
                    .map(Holder::m_203334_)
                    .orElse(null);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Asks the configured power whether it is active for this entity.
     */
    private static boolean isActive(Entity entity, ConfiguredPower<?, ?> configuredPower, Power power) {
        try {
            return configuredPower.isActive(entity);
        } catch (RuntimeException ignored) {
            // Fall back to the power's own state when the configured check fails.
            return power != null && power.isActive();
        }
    }

    /**
     * Looks the type up in the registry, mapping a null id or a RuntimeException from the registry
     * to null.
     */
    public static PowerType<?> getPowerType(ResourceLocation powerId) {
        if (powerId == null) {
            return null;
        }

        try {
            return PowerTypeRegistry.get(powerId);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Both overloads pass only the entity to IPowerContainer.sync, so the named power does not
     * change the call.
     */
    public static void syncPower(Entity entity, PowerType<?> powerType) {
        IPowerContainer.sync(entity);
    }

    public static void syncPower(Entity entity, ResourceLocation powerId) {
        IPowerContainer.sync(entity);
    }

    /**
     * Chains the value through each matching active power in list order, each modify receiving the
     * previous result, and calls action after each one; for example, 10 becomes 12 after a power
     * whose modify returns 12, and the next power then starts from 12. With no matching power the
     * input comes back unchanged.
     */
    public static <T extends ValueModifyingPower> float modify(Entity entity, Class<T> powerClass, float value,
                                                               Predicate<T> filter, Consumer<T> action) {
        float result = value;
        for (T power : getPowers(entity, powerClass)) {
            if (!filter.test(power)) continue;
            // The result of modify is narrowed to float before the next power sees it.
            result = (float) power.modify(result);
            action.accept(power);
        }
        return result;
    }
}
