// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import java.util.*;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected UUID f_19820_ = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public float f_19857_;
    public float f_19858_;
    private boolean removed;
    private boolean sprinting;
    private int airSupply = 300;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID m_20148_() { return f_19820_; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Fixed at 0.85 for every entity, while Minecraft's eye height follows each entity's size and
     * pose.
     */
    public float m_20192_() { return 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20359_(Entity other) {
        m_6034_(other.x, other.y, other.z);
        f_19857_ = other.f_19857_;
        f_19858_ = other.f_19858_;
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Uses the type's path as literal text, not Minecraft's translated type name.
     */
    public Component m_7755_() { return Component.m_237113_(type.id().m_135815_()); }
    public Component m_5446_() { return m_7755_(); }
    public String m_6302_() { return f_19820_.toString(); }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_213877_() { return removed; }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public int m_20146_() { return airSupply; }
    public void m_20301_(int air) { this.airSupply = air; }
    public int m_6062_() { return 300; }

    public boolean m_5842_() {
        return level.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_60734_() == Blocks.f_49990_;
    }

    public void m_8119_() { m_6075_(); }

    /**
     * Only spawns sprint particles, while Minecraft's base tick also handles fire, air, portals
     * and more.
     */
    public void m_6075_() {
        if (m_5843_()) {
            m_20076_();
        }
    }

    protected boolean m_5843_() { return m_20142_() && !m_5842_() && !m_5833_() && m_6084_(); }

    protected void m_20076_() {
        // Sends the block particle type with no block state and no spread, while Minecraft passes
        // the block below and random offsets.
        level.m_7106_(ParticleTypes.f_123794_, x, y + 0.1, z, 0.0, 1.5, 0.0);
    }

    /** Plays the step sound of the block stepped on; public in the stand-in so the host can step. */
    public void m_7355_(BlockPos pos, BlockState state) {
        m_5496_(state.m_60734_().stepSound(), 0.15F, 1.0F);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
}
