// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

import java.util.function.*;

public final class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = register("zombie", Zombie::new);
    public static final EntityType<Villager> f_20492_ = register("villager", Villager::new);
    public static final EntityType<Bee> f_20550_ = register("bee", Bee::new);
    public static final EntityType<Fox> f_20452_ = register("fox", Fox::new);
    public static final EntityType<EnderMan> f_20566_ = register("enderman", EnderMan::new);
    public static final EntityType<ItemEntity> f_20461_ = register("item", ItemEntity::new);
    /**
     * Not put in the registry here, unlike Minecraft, which registers the player type.
     */
    public static final EntityType<Player> f_20532_ = new EntityType<>(new ResourceLocation("player"), null);

    private final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(new ResourceLocation(name), factory);
        RegistryManager.get(ForgeRegistries.Keys.ENTITY_TYPES).put(type.id, type);
        return type;
    }

    public ResourceLocation id() { return id; }

    /**
     * Throws for the player type, whose factory is null, while Minecraft's create gives null
     * there.
     */
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
