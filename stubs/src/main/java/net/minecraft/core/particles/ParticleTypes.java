// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public final class ParticleTypes {
    /**
     * Dust is a SimpleParticleType here, while Minecraft's dust type carries DustParticleOptions.
     */
    public static final SimpleParticleType f_123811_ = register("dust");
    public static final SimpleParticleType f_123794_ = register("block");

    private ParticleTypes() { }

    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        RegistryManager.get(ForgeRegistries.Keys.PARTICLE_TYPES).put(new ResourceLocation(name), type);
        return type;
    }
}
