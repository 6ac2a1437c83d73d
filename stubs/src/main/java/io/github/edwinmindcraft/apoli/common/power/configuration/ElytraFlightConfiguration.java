// Stand-in for Apoli's ElytraFlightConfiguration.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.*;

public record ElytraFlightConfiguration(boolean renderElytra) implements IDynamicFeatureConfiguration {
    public static final Codec<ElytraFlightConfiguration> CODEC = Codec.of(
            json -> new ElytraFlightConfiguration(!json.getAsJsonObject().has("render_elytra") || json.getAsJsonObject().get("render_elytra").getAsBoolean()),
            value -> {
                JsonObject json = new JsonObject();
                json.addProperty("render_elytra", value.renderElytra());
                return json;
            });
}
