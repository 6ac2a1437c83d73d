// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.world.level.block.*;

public final class Stats {
    public static final StatType<Block> f_12949_ = new StatType<>();

    private Stats() { }
}
