// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class MobEffect {
    private final boolean instantaneous;

    public MobEffect(boolean instantaneous) { this.instantaneous = instantaneous; }

    public boolean m_8093_() { return instantaneous; }

    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only instant health and damage act here, unlike Minecraft's poison, regeneration and
        // others.
        if (this != MobEffects.f_19601_ && this != MobEffects.f_19602_) {
            return;
        }
        if (this == MobEffects.f_19601_ != entity.m_21222_()) {
            entity.m_5634_(Math.max(4 << amplifier, 0));
        } else {
            entity.m_6469_(new DamageSource("magic", null), 6 << amplifier);
        }
    }
}
