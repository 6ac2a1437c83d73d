// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

import java.util.*;

public abstract class LivingEntity extends Entity {
    private final RandomSource random = RandomSource.m_216327_();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    protected float f_20898_;
    protected boolean f_20890_;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean fallFlying;
    private boolean swimming;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public MobType m_6336_() { return MobType.f_21640_; }
    public RandomSource m_217043_() { return random; }
    public float m_21223_() { return health; }
    /**
     * Fixed at 20 here, where Minecraft reads the max-health attribute.
     */
    public float m_21233_() { return 20.0F; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    /**
     * Heals even a dead entity and fires no heal event, unlike Minecraft.
     */
    public void m_5634_(float amount) { m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    public boolean m_6040_() { return false; }
    public boolean m_21222_() { return m_6336_() == MobType.f_21641_; }
    public boolean m_6067_() { return swimming; }
    public void m_20282_(boolean swimming) { this.swimming = swimming; }
    public boolean m_21255_() { return fallFlying; }
    protected void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    /**
     * Always replaces any current effect of the same kind and returns true, where Minecraft merges
     * with a current effect and can refuse it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * Skips Minecraft's invulnerability, armour and resistance reductions, so the amount left by
     * the event is taken off health as is.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        f_20898_ = event.getAmount();
        m_21153_(health - f_20898_);
        if (m_21224_() && !m_21262_(source)) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Only uses up the totem and sets health to 1, where Minecraft also clears effects and gives
     * regeneration, absorption and fire resistance.
     */
    protected boolean m_21262_(DamageSource source) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            if (stack.m_150930_(Items.f_42747_)) {
                stack.m_41774_(1);
                m_21153_(1.0F);
                return true;
            }
        }
        return false;
    }

    /**
     * Only sets the dead flag, with none of Minecraft's drops or other death handling.
     */
    public void m_6667_(DamageSource source) {
        if (!f_20890_ && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            f_20890_ = true;
        }
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        if (!stack.m_41619_() && !m_6117_() && !MinecraftForge.EVENT_BUS.post(start) && start.getDuration() > 0) {
            useItem = stack;
            useItemRemaining = start.getDuration();
            usedHand = hand;
        }
    }

    protected void m_8095_() {
        ItemStack used = useItem;
        useItem = ItemStack.f_41583_;
        LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, used.m_41777_(), 0, used.m_41671_(m_9236_(), this));
        MinecraftForge.EVENT_BUS.post(finish);
        if (finish.getResultStack() != used) {
            m_21008_(usedHand, finish.getResultStack());
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_5842_()) {
            if (!m_6040_()) {
                m_20301_(m_20146_() - 1);
            }
        } else {
            m_20301_(Math.min(m_20146_() + 4, m_6062_()));
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack current = m_6844_(slot);
            if (!ItemStack.m_41728_(last, current)) {
                MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, current));
                lastEquipment.put(slot, current.m_41777_());
            }
        }
        if (m_6117_() && --useItemRemaining <= 0) {
            m_8095_();
        }
    }
}
