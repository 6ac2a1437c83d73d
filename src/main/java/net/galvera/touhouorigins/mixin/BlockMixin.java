/*
 * Hooks the start of Block.playerDestroy for players whose celestial_legacy/no_mining_exhaustion
 * power is active. It cancels the vanilla body, then repeats the stat update and the static Block
 * call itself, so only the exhaustion step is lost. Other players go through vanilla unchanged.
 */
package net.galvera.touhouorigins.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.galvera.touhouorigins.TouhouOrigins;
import net.galvera.touhouorigins.util.TouhouPowerUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public class BlockMixin {

    /**
     * The {@code celestial_legacy/no_mining_exhaustion} power: prevents the player from taking exhaustion when mining blocks.
     */
    @Inject(method = "playerDestroy", at = @At("HEAD"), cancellable = true)
    private void touhouorigins$skipMiningExhaustion(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool, CallbackInfo ci) {
        // A missing power, or one that throws while checked, counts as inactive, so any failure
        // falls back to normal mining.
        if (!TouhouPowerUtil.hasActivePower(player, TouhouOrigins.id("celestial_legacy/no_mining_exhaustion"))) {
            return;
        }

        // Cancel the default mining effects, incl. exhaustion
        ci.cancel();

        // The double cast is needed because the compiler doesn't see this class as a Block; at
        // runtime it is the block being broken.
        Block block = (Block) (Object) this;
        player.m_36246_(Stats.f_12949_.m_12902_(block));
        Block.m_49881_(state, level, pos, blockEntity, player, tool);
    }
}
