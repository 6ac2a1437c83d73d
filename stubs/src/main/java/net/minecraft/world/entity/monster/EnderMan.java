// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EnderMan extends Monster implements NeutralMob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    @Override
    public float m_20192_() { return 2.55F; }

    @Override
    protected void m_8099_() {
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, player -> m_32534_((Player) player)));
    }

    /**
     * Skips Minecraft's carved-pumpkin and line-of-sight checks and keeps only the view-angle
     * test.
     */
    boolean m_32534_(Player player) {
        double yaw = Math.toRadians(player.f_19857_);
        double pitch = Math.toRadians(player.f_19858_);
        double dx = m_20185_() - player.m_20185_();
        double dy = m_20188_() - player.m_20188_();
        double dz = m_20189_() - player.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double dot = (-Math.sin(yaw) * Math.cos(pitch) * dx - Math.sin(pitch) * dy + Math.cos(yaw) * Math.cos(pitch) * dz) / distance;
        return dot > 1.0 - 0.025 / distance;
    }
}
