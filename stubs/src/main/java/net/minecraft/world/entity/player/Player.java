// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.stats.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

import java.util.*;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.f_19820_ = profile.getId();
        this.f_36095_ = new InventoryMenu(inventory);
        this.f_36096_ = f_36095_;
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    @Override public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    @Override public Component m_5446_() { return m_7755_(); }
    @Override public String m_6302_() { return profile.getName(); }
    @Override public float m_20192_() { return 1.62F; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(index(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.m_6836_(index(slot), stack);
    }

    private int index(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case OFFHAND -> 40;
            default -> 34 + slot.ordinal();
        };
    }

    public void m_5661_(Component message, boolean actionBar) { }

    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    /**
     * Always adds exhaustion, where Minecraft skips it for invulnerable players.
     */
    public void m_36399_(float exhaustion) { foodData.m_38703_(exhaustion); }
    /**
     * Minecraft also lets invulnerable players eat.
     */
    public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || foodData.m_38721_(); }
    public void m_36320_() { setFallFlying(true); }
    public void m_36321_() { setFallFlying(false); }

    /**
     * The item gets no throw motion, unlike Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Damage is 1 plus the held item's damage and its enchantment bonus, leaving out Minecraft's
     * attack cooldown, critical hits, sweeps and knockback.
     */
    public void m_5706_(Entity target) {
        if (target instanceof LivingEntity living) {
            float damage = 1.0F + m_21205_().m_41720_().attackDamage();
            float bonus = EnchantmentHelper.m_44833_(m_21205_(), living.m_6336_());
            if (living.m_6469_(new DamageSource("player_attack", this), damage + bonus)) {
                EnchantmentHelper.m_44896_(this, living);
            }
        }
    }
}
