// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

import java.util.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    @Override public boolean m_5776_() { return false; }

    @Override
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public Entity m_8791_(UUID id) {
        return entities.stream().filter(entity -> entity.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /**
     * Records the particle and returns count, while Minecraft returns how many players the packet
     * reached.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add("particle " + RegistryManager.getKey(ForgeRegistries.Keys.PARTICLE_TYPES, particle.m_6012_()) + " x" + count);
        return count;
    }

    public void tick() {
        new ArrayList<>(entities).forEach(entity -> {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        });
    }
}
