// Stand-in for Apoli's ConfiguredModifier.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.world.entity.*;

public final class ConfiguredModifier<F> {
    public static final Codec<ConfiguredModifier<?>> CODEC = Codec.of(json -> {
        JsonObject object = json.getAsJsonObject();
        String operation = object.get("operation").getAsString();
        // Only these two operation names are accepted in this stub, while Apoli's modifiers accept
        // further operations.
        if (!operation.equals("addition") && !operation.equals("multiply_total")) {
            throw new JsonParseException("Unknown modifier operation " + operation);
        }
        return new ConfiguredModifier<>(operation, object.get("amount").getAsDouble());
    }, modifier -> {
        JsonObject object = new JsonObject();
        object.addProperty("operation", modifier.operation);
        object.addProperty("amount", modifier.amount);
        return object;
    });

    private final String operation;
    private final double amount;

    private ConfiguredModifier(String operation, double amount) {
        this.operation = operation;
        this.amount = amount;
    }

    public double apply(Entity entity, double base, double value) {
        return operation.equals("addition") ? value + amount : value * (1.0 + amount);
    }
}
