// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

import java.util.*;

public abstract class Level {
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Entity> entities = new ArrayList<>();
    /** What was played here: "sound <id>" and "particle <id>" lines, oldest first. */
    public final List<String> effects = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public abstract boolean m_5776_();

    public abstract List<? extends Player> m_6907_();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Always returns true and always makes a new block entity, while Minecraft's setBlock returns
     * false and changes nothing when the state is the same.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        BlockEntity blockEntity = state.m_60734_().m_142194_(pos, state);
        if (blockEntity == null) {
            blockEntities.remove(pos);
        } else {
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    /**
     * Always leaves air, while Minecraft leaves the fluid's block behind, such as water in a water
     * block.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_46597_(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        effects.add("sound " + sound.m_11660_());
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        effects.add("particle " + RegistryManager.getKey(ForgeRegistries.Keys.PARTICLE_TYPES, particle.m_6012_()));
    }

    public Block block(BlockPos pos) { return m_8055_(pos).m_60734_(); }
}
