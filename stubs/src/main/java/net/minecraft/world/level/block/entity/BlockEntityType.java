// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

import java.util.function.*;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = new BlockEntityType<>(ChestBlockEntity::new);
    public static final BlockEntityType<BlockEntity> f_58921_ = plain();
    public static final BlockEntityType<BlockEntity> f_58930_ = plain();
    public static final BlockEntityType<BlockEntity> f_58940_ = plain();
    public static final BlockEntityType<BlockEntity> f_58912_ = plain();
    public static final BlockEntityType<BlockEntity> f_58909_ = plain();
    public static final BlockEntityType<BlockEntity> f_58938_ = plain();
    public static final BlockEntityType<BlockEntity> f_58934_ = plain();
    public static final BlockEntityType<BlockEntity> f_58932_ = plain();
    public static final BlockEntityType<BlockEntity> f_58928_ = plain();
    public static final BlockEntityType<BlockEntity> f_58920_ = plain();
    public static final BlockEntityType<BlockEntity> f_58924_ = plain();
    public static final BlockEntityType<BlockEntity> f_244529_ = plain();

    private final BiFunction<BlockPos, BlockState, T> factory;

    public BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) { this.factory = factory; }

    /**
     * Entities of these types are bare BlockEntity objects, while Minecraft's jukebox and beacon
     * types create their own subclasses.
     */
    private static BlockEntityType<BlockEntity> plain() {
        BlockEntityType<BlockEntity>[] type = new BlockEntityType[1];
        type[0] = new BlockEntityType<>((pos, state) -> new BlockEntity(type[0], pos, state));
        return type[0];
    }

    public T m_155264_(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
}
