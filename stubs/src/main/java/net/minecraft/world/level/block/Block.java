// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private final ResourceLocation id;
    private final SoundEvent stepSound;
    private final Item drop;
    private final BlockEntityType<?> blockEntityType;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id, SoundEvent stepSound, Item drop, BlockEntityType<?> blockEntityType) {
        this.id = id;
        this.stepSound = stepSound;
        this.drop = drop;
        this.blockEntityType = blockEntityType;
    }

    public ResourceLocation id() { return id; }
    public SoundEvent stepSound() { return stepSound; }
    public BlockState m_49966_() { return defaultState; }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return blockEntityType == null ? null : blockEntityType.m_155264_(pos, state);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        player.m_36246_(Stats.f_12949_.m_12902_(this));
        player.m_36399_(0.005F);
        m_49881_(state, level, pos, blockEntity, player, tool);
    }

    /**
     * Drops one item of the fixed drop at the block's centre, whatever the tool and on either
     * side, while Minecraft rolls the block's loot table only on a server level.
     */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        Item drop = state.m_60734_().drop;
        if (drop != null) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(drop, 1)));
        }
    }
}
