// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult m_6261_(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        // Only food gets used, by starting to eat, while Minecraft calls each item's own use
        // method.
        if (player.m_21120_(hand).m_41614_() && player.m_36391_(player.m_21120_(hand).m_41720_().m_41473_().m_38747_())) {
            player.m_6672_(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    public InteractionResult m_7179_(InteractionHand hand, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        BlockState state = player.m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, hand);
    }

    /**
     * Always breaks and returns true, skipping Minecraft's break event and harvest checks.
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        ItemStack tool = player.m_21205_();
        level.m_7471_(pos, false);
        state.m_60734_().m_6240_(level, player, pos, state, blockEntity, tool.m_41777_());
        return true;
    }
}
