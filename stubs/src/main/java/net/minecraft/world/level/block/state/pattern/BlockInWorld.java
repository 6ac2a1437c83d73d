// Stand-in for Minecraft's BlockInWorld.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public record BlockInWorld(Level m_61175_, BlockPos m_61176_) {
    /**
     * Reads the level on every call, while Minecraft caches the state.
     */
    public BlockState m_61168_() { return m_61175_.m_8055_(m_61176_); }
}
