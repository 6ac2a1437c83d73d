// Stand-in for Apoli's ApoliRegistries.
package io.github.edwinmindcraft.apoli.api.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class ApoliRegistries {
    public static final ResourceKey<Registry<PowerFactory<?>>> POWER_FACTORY_KEY = key("power_factory");
    public static final ResourceKey<Registry<EntityCondition<?>>> ENTITY_CONDITION_KEY = key("entity_condition");
    public static final ResourceKey<Registry<BiEntityCondition<?>>> BIENTITY_CONDITION_KEY = key("bientity_condition");
    public static final ResourceKey<Registry<DamageCondition<?>>> DAMAGE_CONDITION_KEY = key("damage_condition");
    public static final ResourceKey<Registry<ItemCondition<?>>> ITEM_CONDITION_KEY = key("item_condition");
    public static final ResourceKey<Registry<BlockCondition<?>>> BLOCK_CONDITION_KEY = key("block_condition");
    public static final ResourceKey<Registry<EntityAction<?>>> ENTITY_ACTION_KEY = key("entity_action");
    public static final ResourceKey<Registry<BiEntityAction<?>>> BIENTITY_ACTION_KEY = key("bientity_action");
    public static final ResourceKey<Registry<ItemAction<?>>> ITEM_ACTION_KEY = key("item_action");

    private ApoliRegistries() { }

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("apoli", name));
    }
}
