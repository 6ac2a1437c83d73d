/*
 * Creates Forge deferred registers for Apoli factory types (power factories, entity, bi-entity,
 * item and damage conditions, and entity and bi-entity actions). Each field is bound to an Apoli
 * registry key and a namespace, and entries added through a register get ids in that namespace. A
 * register only puts its entries into the game once it is attached to a mod event bus, so every
 * register here that holds entries needs that call.
 */
package net.galvera.voile.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityAction;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.DamageCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.ItemCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import net.minecraftforge.registries.DeferredRegister;

public class VoileRegisters {
    /**
     * The "voile" registers hold this mod's own factories under its own namespace.
     */
    public static final DeferredRegister<PowerFactory<?>> POWER_FACTORIES = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "voile");
    public static final DeferredRegister<EntityCondition<?>> ENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "voile");
    public static final DeferredRegister<BiEntityCondition<?>> BIENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.BIENTITY_CONDITION_KEY, "voile");
    public static final DeferredRegister<ItemCondition<?>> ITEM_CONDITIONS = DeferredRegister.create(ApoliRegistries.ITEM_CONDITION_KEY, "voile");
    public static final DeferredRegister<EntityAction<?>> ENTITY_ACTIONS = DeferredRegister.create(ApoliRegistries.ENTITY_ACTION_KEY, "voile");
    public static final DeferredRegister<BiEntityAction<?>> BIENTITY_ACTIONS = DeferredRegister.create(ApoliRegistries.BIENTITY_ACTION_KEY, "voile");
    /**
     * These registers use the "apoli" namespace, so entries added through them get ids that Apoli
     * data files can reference with the apoli prefix.
     */
    public static final DeferredRegister<PowerFactory<?>> APOLI_POWER_FACTORIES = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "apoli");
    public static final DeferredRegister<EntityAction<?>> APOLI_ENTITY_ACTIONS = DeferredRegister.create(ApoliRegistries.ENTITY_ACTION_KEY, "apoli");
    /**
     * Entries added here get "touhouorigins" ids, so data written for that namespace can resolve
     * them.
     */
    public static final DeferredRegister<PowerFactory<?>> TOUHOU_ORIGINS_POWER_FACTORIES = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "touhouorigins");

    /**
     * A second group of "apoli"-namespaced registers, this time for conditions, damage conditions
     * and bi-entity actions.
     */
    public static final DeferredRegister<EntityCondition<?>> APOLI_ENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "apoli");
    public static final DeferredRegister<DamageCondition<?>> APOLI_DAMAGE_CONDITIONS = DeferredRegister.create(ApoliRegistries.DAMAGE_CONDITION_KEY, "apoli");
    public static final DeferredRegister<BiEntityCondition<?>> APOLI_BIENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.BIENTITY_CONDITION_KEY, "apoli");
    public static final DeferredRegister<BiEntityAction<?>> APOLI_BIENTITY_ACTIONS = DeferredRegister.create(ApoliRegistries.BIENTITY_ACTION_KEY, "apoli");

    /**
     * Holds only static registers and is never instantiated.
     */
    private VoileRegisters() { }
}
