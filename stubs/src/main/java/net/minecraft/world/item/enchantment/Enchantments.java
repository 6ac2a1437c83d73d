// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public final class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", new DamageEnchantment(Enchantment.Rarity.COMMON, 0, EquipmentSlot.MAINHAND));
    public static final Enchantment f_44978_ = register("smite", new DamageEnchantment(Enchantment.Rarity.UNCOMMON, 1, EquipmentSlot.MAINHAND));
    public static final Enchantment f_44979_ = register("bane_of_arthropods", new DamageEnchantment(Enchantment.Rarity.UNCOMMON, 2, EquipmentSlot.MAINHAND));
    public static final Enchantment f_44956_ = register("impaling", new TridentImpalerEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));

    private Enchantments() { }

    private static Enchantment register(String name, Enchantment enchantment) {
        RegistryManager.get(ForgeRegistries.Keys.ENCHANTMENTS).put(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
