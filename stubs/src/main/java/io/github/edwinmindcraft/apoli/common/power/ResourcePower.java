// Stand-in for Apoli's resource power.
package io.github.edwinmindcraft.apoli.common.power;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.*;
import io.github.edwinmindcraft.apoli.api.component.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import net.minecraft.world.entity.*;

import java.util.*;
import java.util.concurrent.atomic.*;

public class ResourcePower extends PowerFactory<ResourcePower.Configuration> {
    public record Configuration(int min, int max, int start) implements IDynamicFeatureConfiguration {
        /**
         * Reads only min, max and start_value; Apoli's resource power also takes hud_render,
         * min_action and max_action, which this stub lacks.
         */
        public static final Codec<Configuration> CODEC = Codec.of(json -> {
            JsonObject object = json.getAsJsonObject();
            int min = object.get("min").getAsInt();
            return new Configuration(min, object.get("max").getAsInt(), object.has("start_value") ? object.get("start_value").getAsInt() : min);
        }, value -> {
            JsonObject object = new JsonObject();
            object.addProperty("min", value.min());
            object.addProperty("max", value.max());
            object.addProperty("start_value", value.start());
            return object;
        });
    }

    public ResourcePower() { super(Configuration.CODEC); }

    private static AtomicInteger value(ConfiguredPower<Configuration, ?> power, Entity entity) {
        IPowerContainer container = IPowerContainer.get(entity).orElse(null);
        return container == null ? null : power.getPowerData(container, () -> new AtomicInteger(power.getConfiguration().start()));
    }

    @Override
    public OptionalInt getValue(ConfiguredPower<Configuration, ?> power, Entity entity) {
        AtomicInteger value = value(power, entity);
        return value == null ? OptionalInt.empty() : OptionalInt.of(value.get());
    }

    @Override
    public OptionalInt assign(ConfiguredPower<Configuration, ?> power, Entity entity, int assigned) {
        AtomicInteger value = value(power, entity);
        if (value == null) {
            return OptionalInt.empty();
        }
        value.set(Math.max(power.getConfiguration().min(), Math.min(assigned, power.getConfiguration().max())));
        return OptionalInt.of(value.get());
    }
}
