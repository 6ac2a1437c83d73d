/*
 * Client particle for the orb type: the provider, built once with a sprite set, makes one particle
 * per spawn at the given position, and each particle takes its look from that set and draws with
 * the render type it returns.
 */
package net.galvera.touhouorigins.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A plain particle showing one sprite of the orb's sprite set.
 */
public class OrbParticle extends TextureSheetParticle {

    protected OrbParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // Set in the constructor, so each particle has its sprite before it is first drawn.
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // The three speed arguments are not passed on; the particle keeps whatever motion the
            // base constructor gives it.
            return new OrbParticle(level, x, y, z, this.sprites);
        }
    }
}
