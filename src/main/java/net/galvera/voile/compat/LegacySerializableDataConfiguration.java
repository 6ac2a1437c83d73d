/*
 * Carries a decoded SerializableData.Instance as the Apoli configuration type shared by the Legacy
 * wrapper factories in this package.
 */
package net.galvera.voile.compat;

import com.mojang.serialization.Codec;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public record LegacySerializableDataConfiguration(SerializableData.Instance data) implements IDynamicFeatureConfiguration {

    public static Codec<LegacySerializableDataConfiguration> codec(SerializableData data) {
        // Maps the schema's instance codec onto this record and back through its accessor.
        return data.xmap(LegacySerializableDataConfiguration::new, LegacySerializableDataConfiguration::data).codec();
    }
}
