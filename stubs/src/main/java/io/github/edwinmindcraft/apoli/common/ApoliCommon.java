// Stand-in for Apoli's own mod.
package io.github.edwinmindcraft.apoli.common;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.github.apace100.calio.data.*;
import io.github.edwinmindcraft.apoli.api.*;
import io.github.edwinmindcraft.apoli.api.component.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import io.github.edwinmindcraft.apoli.common.registry.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public final class ApoliCommon {
    public static final DeferredRegister<EntityCondition<?>> ENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "apoli");
    public static final DeferredRegister<ItemCondition<?>> ITEM_CONDITIONS = DeferredRegister.create(ApoliRegistries.ITEM_CONDITION_KEY, "apoli");
    public static final DeferredRegister<EntityAction<?>> ENTITY_ACTIONS = DeferredRegister.create(ApoliRegistries.ENTITY_ACTION_KEY, "apoli");
    /**
     * Reads only an object with an "item" field, unlike the ingredient in Apoli's item condition,
     * which also takes tags and lists.
     */
    private static final SerializableDataType<Item> INGREDIENT = new SerializableDataType<>(Item.class, Codec.of(
            json -> SerializableDataTypes.ITEM.read(json.getAsJsonObject().get("item")),
            item -> {
                JsonObject json = new JsonObject();
                json.add("item", SerializableDataTypes.ITEM.write(item));
                return json;
            }));
    private static boolean initialized;

    /** A configuration of one field. */
    public record Value<T>(T value) implements IDynamicFeatureConfiguration { }

    static {
        ENTITY_CONDITIONS.register("constant", () -> new EntityCondition<Value<Boolean>>(field("value", SerializableDataTypes.BOOLEAN)) {
            @Override protected boolean check(Value<Boolean> configuration, Entity entity) { return configuration.value(); }
        });
        ITEM_CONDITIONS.register("ingredient", () -> new ItemCondition<Value<Item>>(field("ingredient", INGREDIENT)) {
            @Override protected boolean check(Value<Item> configuration, Level level, ItemStack stack) { return stack.m_150930_(configuration.value()); }
        });
        ENTITY_ACTIONS.register("heal", () -> new EntityAction<Value<Float>>(field("amount", SerializableDataTypes.FLOAT)) {
            @Override public void execute(Value<Float> configuration, Entity entity) {
                if (entity instanceof LivingEntity living) {
                    living.m_5634_(configuration.value());
                }
            }
        });
    }

    private ApoliCommon() { }

    private static <T> Codec<Value<T>> field(String name, SerializableDataType<T> type) {
        return new SerializableData().add(name, type).xmap(instance -> new Value<T>(instance.get(name)), value -> {
            SerializableData.Instance instance = new SerializableData.Instance();
            instance.set(name, value.value());
            return instance;
        }).codec();
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Registers on a private bus and posts the registration event itself, where Apoli
        // registers through the mod event bus while mods load.
        IEventBus bus = new EventBus();
        List.of(ApoliPowers.POWER_FACTORIES, ENTITY_CONDITIONS, ITEM_CONDITIONS, ENTITY_ACTIONS).forEach(register -> register.register(bus));
        bus.post(new RegisterEvent());
        MinecraftForge.EVENT_BUS.addListener((LivingEvent.LivingTickEvent event) -> IPowerContainer.get(event.getEntity()).ifPresent(IPowerContainer::tick));
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.Clone event) -> IPowerContainer.get(event.getOriginal()).ifPresent(original ->
                original.getSources().forEach((id, sources) -> sources.forEach(source -> IPowerContainer.get(event.getEntity())
                        .ifPresent(container -> container.addPower(ResourceKey.m_135785_(ApoliDynamicRegistries.CONFIGURED_POWER_KEY, id), source))))));
    }

    /** Loads every data/<namespace>/powers/**.json under the folder; a power that fails to load is reported and skipped. */
    public static void loadPowers(Path data) throws IOException {
        // Reads JSON straight from a folder, whereas Apoli loads powers from data packs on reload.
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("powers")) {
                    String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                    ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5));
                    try {
                        loadPower(id, JsonParser.parseString(Files.readString(file)));
                    } catch (RuntimeException e) {
                        System.err.println("Failed to load power " + id + ": " + e.getMessage());
                    }
                }
            }
        }
    }

    public static ConfiguredPower<?, ?> loadPower(ResourceLocation id, JsonElement json) {
        ConfiguredPower<?, ?> power = ConfiguredPower.CODEC.parse(json);
        power.setId(id);
        RegistryManager.get(ApoliDynamicRegistries.CONFIGURED_POWER_KEY).put(id, power);
        return power;
    }
}
