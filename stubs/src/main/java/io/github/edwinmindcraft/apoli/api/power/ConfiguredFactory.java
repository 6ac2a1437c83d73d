// Stand-in for Apoli's ConfiguredFactory: a factory with its configuration. Its codec reads
// {"type": <factory id>, ...} through the factory registered under that id, whose codec reads the rest.
package io.github.edwinmindcraft.apoli.api.power;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

import java.util.function.*;

public abstract class ConfiguredFactory<C, F extends AbstractFactory<C>> {
    private final F factory;
    private final C configuration;

    protected ConfiguredFactory(F factory, C configuration) {
        this.factory = factory;
        this.configuration = configuration;
    }

    public F getFactory() { return factory; }
    public C getConfiguration() { return configuration; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <X extends ConfiguredFactory> Codec<X> codec(ResourceKey registry, BiFunction<AbstractFactory, Object, X> constructor) {
        return Codec.of(json -> {
            JsonObject object = json.getAsJsonObject();
            if (!object.has("type")) {
                throw new JsonParseException("Missing \"type\" in " + object);
            }
            AbstractFactory factory = (AbstractFactory) RegistryManager.get(registry).get(new ResourceLocation(object.get("type").getAsString()));
            if (factory == null) {
                throw new JsonParseException("Unknown type " + object.get("type").getAsString() + " in " + registry.m_135782_());
            }
            return constructor.apply(factory, factory.getCodec().parse(object));
        }, configured -> {
            JsonObject object = configured.getFactory().getCodec().encodeStart(configured.getConfiguration()).getAsJsonObject();
            object.addProperty("type", RegistryManager.getKey(registry, configured.getFactory()).toString());
            return object;
        });
    }
}
