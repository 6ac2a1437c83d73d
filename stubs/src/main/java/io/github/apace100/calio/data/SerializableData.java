// Stand-in for Calio's SerializableData.
package io.github.apace100.calio.data;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public class SerializableData extends MapCodec<SerializableData.Instance> {
    private record Field(SerializableDataType<?> type, boolean optional, Object defaultValue) { }

    private final Map<String, Field> fields = new LinkedHashMap<>();

    public <T> SerializableData add(String name, SerializableDataType<T> type) {
        fields.put(name, new Field(type, false, null));
        return this;
    }

    public <T> SerializableData add(String name, SerializableDataType<T> type, T defaultValue) {
        fields.put(name, new Field(type, true, defaultValue));
        return this;
    }

    @Override
    public Instance decode(JsonObject json) {
        Instance instance = new Instance();
        fields.forEach((name, field) -> {
            if (json.has(name)) {
                instance.set(name, field.type().read(json.get(name)));
            } else if (field.optional()) {
                instance.set(name, field.defaultValue());
            } else {
                throw new JsonParseException("JSON requires field: " + name);
            }
        });
        return instance;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encode(Instance instance, JsonObject json) {
        fields.forEach((name, field) -> {
            if (instance.isPresent(name)) {
                json.add(name, ((SerializableDataType) field.type()).write(instance.get(name)));
            }
        });
    }

    public static class Instance {
        private final Map<String, Object> data = new HashMap<>();

        public boolean isPresent(String name) { return data.get(name) != null; }
        public void set(String name, Object value) { data.put(name, value); }

        @SuppressWarnings("unchecked")
        public <T> T get(String name) {
            if (!data.containsKey(name)) {
                throw new RuntimeException("Tried to get field \"" + name + "\" from data, which did not exist.");
            }
            return (T) data.get(name);
        }

        public <T> void ifPresent(String name, Consumer<T> consumer) {
            if (isPresent(name)) {
                consumer.accept(get(name));
            }
        }

        /**
         * getInt and getFloat convert any stored Number here, so a stored Float 2.7 gives getInt
         * 2, while Calio casts the stored value and throws ClassCastException when it holds
         * another number type.
         */
        public int getInt(String name) { return this.<Number>get(name).intValue(); }
        public float getFloat(String name) { return this.<Number>get(name).floatValue(); }
        public boolean getBoolean(String name) { return this.<Boolean>get(name); }
    }
}
