// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraftforge.registries.*;

public final class Items {
    public static final Item f_41852_ = register("air", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42517_ = register("book", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42614_ = register("writable_book", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42615_ = register("written_book", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42655_ = register("lead", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42747_ = register("totem_of_undying", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42398_ = register("stick", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42594_ = register("stone", null, 0, EquipmentSlot.MAINHAND);
    public static final Item f_42388_ = register("diamond_sword", null, 6, EquipmentSlot.MAINHAND);
    public static final Item f_42713_ = register("trident", null, 8, EquipmentSlot.MAINHAND);
    public static final Item f_42406_ = register("bread", new FoodProperties(5, 0.6F, false, false), 0, EquipmentSlot.MAINHAND);

    private Items() { }

    private static Item register(String name, FoodProperties food, float attackDamage, EquipmentSlot slot) {
        Item item = new Item(new ResourceLocation(name), food, attackDamage, slot);
        RegistryManager.get(ForgeRegistries.Keys.ITEMS).put(item.id(), item);
        return item;
    }
}
