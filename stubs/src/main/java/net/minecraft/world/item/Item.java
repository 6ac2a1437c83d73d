// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;

public class Item {
    private final ResourceLocation id;
    private final FoodProperties food;
    private final float attackDamage;
    private final EquipmentSlot slot;

    public Item(ResourceLocation id, FoodProperties food, float attackDamage, EquipmentSlot slot) {
        this.id = id;
        this.food = food;
        this.attackDamage = attackDamage;
        this.slot = slot;
    }

    public ResourceLocation id() { return id; }
    public FoodProperties m_41473_() { return food; }
    public float attackDamage() { return attackDamage; }
    public EquipmentSlot equipmentSlot() { return slot; }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only players are fed here, where Minecraft also plays the eating sound, awards the stat
        // and applies the food's effects.
        if (food != null && entity instanceof Player player) {
            player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }
}
