// Stand-in for legacy Apoli's ApoliDataTypes.
package io.github.apace100.apoli.data;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.github.apace100.apoli.util.*;
import io.github.apace100.calio.data.*;

import java.util.*;

public final class ApoliDataTypes {
    public static final SerializableDataType<Comparison> COMPARISON = new SerializableDataType<>(Comparison.class, Codec.of(
            json -> Arrays.stream(Comparison.values()).filter(comparison -> comparison.getSymbol().equals(json.getAsString())).findFirst()
                    .orElseThrow(() -> new JsonParseException("Unknown comparison " + json)),
            comparison -> new JsonPrimitive(comparison.getSymbol())));

    private ApoliDataTypes() { }
}
