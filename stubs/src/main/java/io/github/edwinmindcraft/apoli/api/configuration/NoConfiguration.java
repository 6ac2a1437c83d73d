// Stand-in for Apoli's NoConfiguration.
package io.github.edwinmindcraft.apoli.api.configuration;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.*;

public record NoConfiguration() implements IDynamicFeatureConfiguration {
    public static final Codec<NoConfiguration> CODEC = Codec.of(json -> new NoConfiguration(), value -> new JsonObject());
}
