// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;

public final class Blocks {
    /**
     * All blocks here share one step sound, while Minecraft gives stone and chests different
     * sounds.
     */
    public static final Block f_50016_ = register(new Block(new ResourceLocation("air"), SoundEvents.f_12447_, null, null));
    public static final Block f_49990_ = register(new Block(new ResourceLocation("water"), SoundEvents.f_12447_, null, null));
    public static final Block f_50069_ = register(new Block(new ResourceLocation("stone"), SoundEvents.f_12447_, Items.f_42594_, null));
    public static final Block f_50087_ = register(new ChestBlock(new ResourceLocation("chest")));
    public static final Block f_50715_ = register(new ComposterBlock(new ResourceLocation("composter")));
    public static final Block f_50131_ = register(new Block(new ResourceLocation("jukebox"), SoundEvents.f_12447_, null, BlockEntityType.f_58921_));
    public static final Block f_50273_ = register(new Block(new ResourceLocation("beacon"), SoundEvents.f_12447_, null, BlockEntityType.f_58930_));

    private Blocks() { }

    private static Block register(Block block) {
        RegistryManager.get(ForgeRegistries.Keys.BLOCKS).put(block.id(), block);
        return block;
    }
}
