// Stand-in for Apoli's ConfiguredPower.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.apace100.apoli.power.*;
import io.github.edwinmindcraft.apoli.api.*;
import io.github.edwinmindcraft.apoli.api.component.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

import java.util.*;
import java.util.function.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredPower<C extends IDynamicFeatureConfiguration, F extends PowerFactory<C>> extends ConfiguredFactory<C, F> {
    private static final Codec<ConfiguredPower<?, ?>> UNCONDITIONED = codec(ApoliRegistries.POWER_FACTORY_KEY, (factory, configuration) -> new ConfiguredPower((PowerFactory) factory, (IDynamicFeatureConfiguration) configuration));
    // Only the type, its configuration and condition are read here, unlike Apoli, whose powers
    // also read name, description and hidden; writing goes through the unconditioned codec, so a
    // condition is not written back.
    public static final Codec<ConfiguredPower<?, ?>> CODEC = Codec.of(json -> {
        ConfiguredPower<?, ?> power = UNCONDITIONED.parse(json);
        if (json.getAsJsonObject().has("condition")) {
            power.condition = ConfiguredEntityCondition.CODEC.parse(json.getAsJsonObject().get("condition"));
        }
        return power;
    }, UNCONDITIONED::encodeStart);

    private ConfiguredEntityCondition<?, ?> condition;
    private PowerType<?> powerType;

    public ConfiguredPower(F factory, C configuration) { super(factory, configuration); }

    /** Names the power once it is loaded under its id. */
    public void setId(ResourceLocation id) { this.powerType = new PowerType<>(id, this); }

    public PowerType<?> getPowerType() { return powerType; }
    public boolean isActive(Entity entity) { return condition == null || condition.check(entity); }
    public void tick(Entity entity) { getFactory().tick(this, entity); }
    public OptionalInt getValue(Entity entity) { return getFactory().getValue(this, entity); }
    public OptionalInt assign(Entity entity, int value) { return getFactory().assign(this, entity, value); }

    public <T> T getPowerData(IPowerContainer container, Supplier<? extends T> supplier) {
        return container.getPowerData(this, supplier);
    }
}
