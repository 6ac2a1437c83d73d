// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

import java.util.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    /**
     * Enchantments and the custom name are kept in fields and not in the tag, as they are in
     * Minecraft, so the tag never shows them.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private Component hoverName;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return count; }
    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public Map<Enchantment, Integer> enchantments() { return enchantments; }
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public boolean m_41614_() { return m_41720_().m_41473_() != null; }

    public int m_41779_() {
        return m_41614_() ? (m_41720_().m_41473_().m_38748_() ? 16 : 32) : 0;
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

    /**
     * Without a custom name this gives the item id's path as literal text, where Minecraft gives
     * the translated item name.
     */
    public Component m_41786_() { return hoverName != null ? hoverName : Component.m_237113_(m_41720_().id().m_135815_()); }
    public ItemStack m_41714_(Component name) { hoverName = name; return this; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.enchantments.putAll(enchantments);
        copy.hoverName = hoverName;
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_() || a.m_41720_() == b.m_41720_() && a.count == b.count && Objects.equals(a.tag, b.tag)
                && a.enchantments.equals(b.enchantments) && Objects.equals(a.m_41786_().getString(), b.m_41786_().getString());
    }

    @Override
    public String toString() { return count + " " + m_41720_().id().m_135815_(); }
}
