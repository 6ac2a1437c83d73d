// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.util.*;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();

    /**
     * Ignores the position, which Minecraft stores.
     */
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
    }

    public abstract ParticleRenderType m_7556_();
}
