// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_()) {
            m_8099_();
        }
    }

    protected void m_8099_() { }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_().equipmentSlot();
    }

    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) {
            return null;
        }
        T converted = type.m_20615_(m_9236_());
        converted.m_20359_(this);
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                converted.m_8061_(slot, m_6844_(slot).m_41777_());
            }
        }
        m_9236_().m_7967_(converted);
        m_146870_();
        return converted;
    }

    /**
     * Removes the mob at once, where Minecraft keeps it for a short death animation first.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (f_20890_ && !m_213877_()) {
            m_146870_();
        }
    }

    /**
     * Only f_21346_ is ticked and f_21345_ never is, unlike Minecraft, which runs both.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_213877_()) {
            f_21346_.m_25373_();
        }
    }
}
