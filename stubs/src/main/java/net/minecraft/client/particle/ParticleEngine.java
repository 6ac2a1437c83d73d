// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraftforge.registries.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /**
     * Reads the particle definition and checks each texture file at once, throwing if one is
     * missing; Minecraft loads these on resource reload instead.
     */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = RegistryManager.getKey(ForgeRegistries.Keys.PARTICLE_TYPES, type);
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(path), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures").forEach(texture -> {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                if (ClassLoader.getSystemResource("assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png") == null) {
                    throw new IllegalStateException("Missing particle texture " + name);
                }
                sprites.add(new TextureAtlasSprite(name));
            });
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        providers.put(type, registration.m_107419_(new SpriteSet() {
            @Override public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
        }));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, dx, dy, dz);
    }
}
