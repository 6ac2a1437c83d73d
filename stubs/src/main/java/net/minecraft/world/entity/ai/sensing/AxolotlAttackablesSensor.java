// Stand-in for Minecraft's AxolotlAttackablesSensor.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

public class AxolotlAttackablesSensor {
    public boolean m_4988_(LivingEntity axolotl, LivingEntity target) {
        return target.m_6336_() == MobType.f_21644_ && axolotl.m_20280_(target) <= 64.0;
    }
}
