/*
 * Provides SerializableDataType instances so legacy-style Apoli fields can be read from JSON,
 * written back, and sent over the network, while their values come from the newer configured API.
 * Most fields take a configured condition, action or modifier codec and use xmap to turn it into a
 * plain Predicate, Consumer or Modifier through the private records. The same xmap unwraps the
 * record again when encoding. POWER_TYPE resolves power ids against PowerTypeRegistry.
 * COMPARISON_MAP adds a hand-written map format used for both network and JSON.
 */
package net.galvera.voile.compat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.apace100.apoli.util.Comparison;
import io.github.apace100.apoli.util.modifier.Modifier;
import io.github.apace100.calio.data.SerializableDataType;
import io.github.apace100.calio.data.SerializableDataTypes;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredBiEntityAction;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredBiEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredBlockCondition;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredDamageCondition;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityAction;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredItemAction;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredItemCondition;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredModifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

import org.apache.commons.lang3.mutable.Mutable;

public final class LegacyApoliDataTypes {

    /**
     * Both the network and the JSON forms carry only the power id. Writing obtains it with
     * PowerTypeRegistry.getId, and reading looks it up again with PowerTypeRegistry.get, so what a
     * read returns depends on the registry on the reading side.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final SerializableDataType<PowerType<?>> POWER_TYPE = new SerializableDataType<>(
            PowerType.class,
            (buffer, value) -> buffer.m_130085_(PowerTypeRegistry.getId(value)),
            buffer -> PowerTypeRegistry.get(buffer.m_130281_()),
            json -> PowerTypeRegistry.get(new ResourceLocation(json.getAsString())),
            value -> new JsonPrimitive(PowerTypeRegistry.getId(value).toString())
    );

    /**
     * Unlike POWER_TYPE, this keeps the raw identifier and does no registry lookup.
     */
    public static final SerializableDataType<ResourceLocation> POWER_REFERENCE = SerializableDataTypes.IDENTIFIER;

    /**
     * Decoding wraps the configured condition in an EntityConditionPredicate. Encoding reads its
     * condition component back, so encoding expects the record this codec produced. The same holds
     * for every codec-based type below.
     */
    public static final SerializableDataType<Predicate<Entity>> ENTITY_CONDITION =
            codecType(Predicate.class, ConfiguredEntityCondition.CODEC.xmap(EntityConditionPredicate::new, EntityConditionPredicate::condition));

    public static final SerializableDataType<Predicate<Pair<Entity, Entity>>> BIENTITY_CONDITION =
            codecType(Predicate.class, ConfiguredBiEntityCondition.CODEC.xmap(BiEntityConditionPredicate::new, BiEntityConditionPredicate::condition));

    public static final SerializableDataType<Predicate<Pair<DamageSource, Float>>> DAMAGE_CONDITION =
            codecType(Predicate.class, ConfiguredDamageCondition.CODEC.xmap(DamageConditionPredicate::new, DamageConditionPredicate::condition));

    public static final SerializableDataType<Predicate<Pair<Level, ItemStack>>> ITEM_CONDITION =
            codecType(Predicate.class, ConfiguredItemCondition.CODEC.xmap(ItemConditionPredicate::new, ItemConditionPredicate::condition));

    public static final SerializableDataType<Predicate<BlockInWorld>> BLOCK_CONDITION =
            codecType(Predicate.class, ConfiguredBlockCondition.CODEC.xmap(BlockConditionPredicate::new, BlockConditionPredicate::condition));

    public static final SerializableDataType<Consumer<Entity>> ENTITY_ACTION =
            codecType(Consumer.class, ConfiguredEntityAction.CODEC.xmap(EntityActionConsumer::new, EntityActionConsumer::action));

    public static final SerializableDataType<Consumer<Pair<Level, Mutable<ItemStack>>>> ITEM_ACTION =
            codecType(Consumer.class, ConfiguredItemAction.CODEC.xmap(ItemActionConsumer::new, ItemActionConsumer::action));

    public static final SerializableDataType<Consumer<Pair<Entity, Entity>>> BIENTITY_ACTION =
            codecType(Consumer.class, ConfiguredBiEntityAction.CODEC.xmap(BiEntityActionConsumer::new, BiEntityActionConsumer::action));

    public static final SerializableDataType<Modifier> MODIFIER =
            codecType(Modifier.class, ConfiguredModifier.CODEC.xmap(LegacyModifier::new, LegacyModifier::configured));

    public static final SerializableDataType<List<Modifier>> MODIFIERS = SerializableDataType.list(MODIFIER);

    /**
     * Each entry pairs a comparison stored under "comparison" with an integer stored under
     * "compare_to"; readMap describes the accepted JSON shapes.
     */
    public static final SerializableDataType<Map<Comparison, Integer>> COMPARISON_MAP =
            map("comparison", ApoliDataTypes.COMPARISON, "compare_to", SerializableDataTypes.INT);

    private LegacyApoliDataTypes() {
    }

    /**
     * The unchecked casts are needed because a raw class token such as Predicate.class cannot name
     * Predicate<Entity>, and because the codec's element type is a record subtype of T, not T
     * itself.
     */
    @SuppressWarnings("unchecked")
    private static <T> SerializableDataType<T> codecType(Class<?> type, Codec<? extends T> codec) {
        return new SerializableDataType<>((Class<T>) type, (Codec<T>) codec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <K, V> SerializableDataType<Map<K, V>> map(String keyName, SerializableDataType<K> keyType, String valueName, SerializableDataType<V> valueType) {
        // Network format: an int count, then each key directly followed by its value. receiver
        // reads that count and then the pairs in the same order, so the two lambdas must stay in
        // step.
        BiConsumer<FriendlyByteBuf, Map<K, V>> sender = (buffer, map) -> {
            buffer.writeInt(map.size());
            map.forEach((key, value) -> {
                keyType.send(buffer, key);
                valueType.send(buffer, value);
            });
        };

        Function<FriendlyByteBuf, Map<K, V>> receiver = buffer -> {
            // After receiving, entry order follows HashMap and not the order the sender wrote; a
            // count of zero or less yields an empty map.
            Map<K, V> map = new HashMap<>();
            int size = buffer.readInt();
            for (int i = 0; i < size; i++) {
                map.put(keyType.receive(buffer), valueType.receive(buffer));
            }

            return map;
        };

        Function<JsonElement, Map<K, V>> reader = json -> readMap(json, keyName, keyType, valueName, valueType);
        Function<Map<K, V>, JsonElement> writer = map -> writeMap(map, keyName, keyType, valueName, valueType);

        return new SerializableDataType(Map.class, sender, receiver, reader, writer);
    }

    /**
     * JSON may be an array of entry objects or a single entry object. Anything else throws, and so
     * does a non-object inside the array, whose message includes its index. Duplicate keys keep
     * the last value, because put overwrites. For example, [{"comparison": c, "compare_to": 1},
     * {"comparison": c, "compare_to": 5}] gives one entry, c mapped to 5.
     */
    private static <K, V> Map<K, V> readMap(JsonElement json, String keyName, SerializableDataType<K> keyType, String valueName, SerializableDataType<V> valueType) {
        Map<K, V> map = new HashMap<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                if (!element.isJsonObject()) {
                    throw new JsonParseException("Expected object at index " + i + ".");
                }

                JsonObject object = element.getAsJsonObject();
                readMapEntry(map, object, keyName, keyType, valueName, valueType);
            }

            return map;
        }

        if (json.isJsonObject()) {
            readMapEntry(map, json.getAsJsonObject(), keyName, keyType, valueName, valueType);
            return map;
        }

        throw new JsonParseException("Expected either an array or an object.");
    }

    private static <K, V> void readMapEntry(Map<K, V> map, JsonObject object, String keyName, SerializableDataType<K> keyType, String valueName, SerializableDataType<V> valueType) {
        // A missing field makes object.get return null, and that null is passed straight to the
        // data type's read.
        K key = keyType.read(object.get(keyName));
        V value = valueType.read(object.get(valueName));
        map.put(key, value);
    }

    /**
     * Always writes an array, even for one entry, which readMap accepts back; an empty map is
     * written as [].
     */
    private static <K, V> JsonElement writeMap(Map<K, V> map, String keyName, SerializableDataType<K> keyType, String valueName, SerializableDataType<V> valueType) {
        JsonArray array = new JsonArray();
        map.forEach((key, value) -> {
            JsonObject object = new JsonObject();
            object.add(keyName, keyType.write(key));
            object.add(valueName, valueType.write(value));
            array.add(object);
        });

        return array;
    }

    /**
     * These records adapt configured conditions and actions to the java.util.function interfaces
     * that legacy code calls. Their single component is what the xmap calls above unwrap when
     * encoding.
     */
    private record EntityConditionPredicate(ConfiguredEntityCondition<?, ?> condition) implements Predicate<Entity> {
        @Override
        public boolean test(Entity entity) {
            return this.condition.check(entity);
        }
    }

    private record BiEntityConditionPredicate(ConfiguredBiEntityCondition<?, ?> condition) implements Predicate<Pair<Entity, Entity>> {
        @Override
        public boolean test(Pair<Entity, Entity> entities) {
            // The Pair is split because the configured check takes actor and target as separate
            // arguments, first then second.
            return this.condition.check(entities.getFirst(), entities.getSecond());
        }
    }

    private record DamageConditionPredicate(ConfiguredDamageCondition<?, ?> condition) implements Predicate<Pair<DamageSource, Float>> {
        @Override
        public boolean test(Pair<DamageSource, Float> damage) {
            return this.condition.check(damage.getFirst(), damage.getSecond());
        }
    }

    private record ItemConditionPredicate(ConfiguredItemCondition<?, ?> condition) implements Predicate<Pair<Level, ItemStack>> {
        @Override
        public boolean test(Pair<Level, ItemStack> item) {
            return this.condition.check(item.getFirst(), item.getSecond());
        }
    }

    private record BlockConditionPredicate(ConfiguredBlockCondition<?, ?> condition) implements Predicate<BlockInWorld> {
        @Override
        public boolean test(BlockInWorld block) {
            // Unpacks the BlockInWorld into the three arguments check takes. The last is passed as
            // a method reference, so it is only called if the condition asks for it.
            return this.condition.check(block.m_61175_(), block.m_61176_(), block::m_61168_);
        }
    }

    private record EntityActionConsumer(ConfiguredEntityAction<?, ?> action) implements Consumer<Entity> {
        @Override
        public void accept(Entity entity) {
            this.action.execute(entity);
        }
    }

    private record ItemActionConsumer(ConfiguredItemAction<?, ?> action) implements Consumer<Pair<Level, Mutable<ItemStack>>> {
        @Override
        public void accept(Pair<Level, Mutable<ItemStack>> item) {
            // The Mutable is passed through as is, so any stack the action stores in it is visible
            // to whoever built the pair.
            this.action.execute(item.getFirst(), item.getSecond());
        }
    }

    private record BiEntityActionConsumer(ConfiguredBiEntityAction<?, ?> action) implements Consumer<Pair<Entity, Entity>> {
        @Override
        public void accept(Pair<Entity, Entity> entities) {
            this.action.execute(entities.getFirst(), entities.getSecond());
        }
    }

    /**
     * Modifier for legacy Apoli data that delegates to an underlying configured modifier.
     */
    public static class LegacyModifier extends Modifier {

        /**
         * The configured modifier this object delegates to. The private accessor below is the
         * function MODIFIER's codec uses to unwrap it when encoding.
         */
        private final ConfiguredModifier<?> configured;

        private LegacyModifier(ConfiguredModifier<?> configured) {
            this.configured = configured;
        }

        private ConfiguredModifier<?> configured() {
            return this.configured;
        }

        /**
         * Passes the same entity, base and value to the configured modifier and returns its result
         * unchanged.
         */
        public double apply(Entity entity, double base, double value) {
            return this.configured.apply(entity, base, value);
        }
    }
}
