// Stand-in for Minecraft's ComposterBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ComposterBlock extends Block {
    public ComposterBlock(ResourceLocation id) { super(id, SoundEvents.f_12447_, null, null); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        if (player.m_21120_(hand).m_41619_()) {
            return InteractionResult.PASS;
        }
        // Takes one of any held item, while Minecraft's composter accepts only compostable ones.
        player.m_21120_(hand).m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
