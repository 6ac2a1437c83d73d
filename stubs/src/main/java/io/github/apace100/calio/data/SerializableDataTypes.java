// Stand-in for Calio's SerializableDataTypes.
package io.github.apace100.calio.data;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.*;

import java.util.function.*;

public final class SerializableDataTypes {
    public static final SerializableDataType<Integer> INT = json(Integer.class, JsonElement::getAsInt, JsonPrimitive::new);
    public static final SerializableDataType<Float> FLOAT = json(Float.class, JsonElement::getAsFloat, JsonPrimitive::new);
    public static final SerializableDataType<Boolean> BOOLEAN = json(Boolean.class, JsonElement::getAsBoolean, JsonPrimitive::new);
    public static final SerializableDataType<ResourceLocation> IDENTIFIER = json(ResourceLocation.class, json -> new ResourceLocation(json.getAsString()), id -> new JsonPrimitive(id.toString()));
    public static final SerializableDataType<ResourceKey<DamageType>> DAMAGE_TYPE = json(ResourceKey.class,
            json -> ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(json.getAsString())), key -> new JsonPrimitive(key.m_135782_().toString()));
    public static final SerializableDataType<Enchantment> ENCHANTMENT = registry(Enchantment.class, ForgeRegistries.Keys.ENCHANTMENTS);
    public static final SerializableDataType<SoundEvent> SOUND_EVENT = registry(SoundEvent.class, ForgeRegistries.Keys.SOUND_EVENTS);
    public static final SerializableDataType<EntityType<?>> ENTITY_TYPE = registry(EntityType.class, ForgeRegistries.Keys.ENTITY_TYPES);
    public static final SerializableDataType<Item> ITEM = registry(Item.class, ForgeRegistries.Keys.ITEMS);
    /**
     * Only hunger, saturation, always_edible and snack are read and written here, while Calio's
     * food type also takes meat and status effects.
     */
    public static final SerializableDataType<FoodProperties> FOOD_COMPONENT = json(FoodProperties.class, json -> {
        JsonObject object = json.getAsJsonObject();
        return new FoodProperties(object.get("hunger").getAsInt(), object.get("saturation").getAsFloat(),
                object.has("always_edible") && object.get("always_edible").getAsBoolean(), object.has("snack") && object.get("snack").getAsBoolean());
    }, food -> {
        JsonObject object = new JsonObject();
        object.addProperty("hunger", food.m_38744_());
        object.addProperty("saturation", food.m_38745_());
        object.addProperty("always_edible", food.m_38747_());
        object.addProperty("snack", food.m_38748_());
        return object;
    });

    private SerializableDataTypes() { }

    private static <T> SerializableDataType<T> json(Class<?> type, Function<JsonElement, T> read, Function<T, JsonElement> write) {
        return new SerializableDataType<>(type, Codec.of(read, write));
    }

    private static <T> SerializableDataType<T> registry(Class<?> type, ResourceKey<? extends Registry<T>> key) {
        return json(type, json -> {
            T value = RegistryManager.get(key).get(new ResourceLocation(json.getAsString()));
            if (value == null) {
                throw new JsonParseException("Unknown " + key.m_135782_().m_135815_() + " " + json.getAsString());
            }
            return value;
        }, value -> new JsonPrimitive(RegistryManager.getKey(key, value).toString()));
    }
}
