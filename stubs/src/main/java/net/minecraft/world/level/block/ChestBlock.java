// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ChestBlock extends Block {
    public ChestBlock(ResourceLocation id) { super(id, SoundEvents.f_12447_, null, BlockEntityType.f_58918_); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // Opens the menu on either side, while Minecraft opens it only on the server.
        player.f_36096_ = new ChestMenu((BaseContainerBlockEntity) level.m_7702_(pos), player.m_150109_());
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
