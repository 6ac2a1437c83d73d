/*
 * Static checks for Tsukumogami items. isBound and isHeadSlottable test whether the stack's tag
 * holds a named key. shouldPreventBoundBlockInteraction decides whether the block at a position
 * should be off-limits to bound items. The container and slot mixins use isBound to keep bound
 * stacks from being dropped or placed into non-player containers.
 */
package net.galvera.touhouorigins.util;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class TsukumogamiItemUtil {

    public static final String BOUND_TAG = "tsukumogami_bound";
    public static final String HEAD_SLOTTABLE_TAG = "head_slottable";

    /**
     * Eleven block-entity types whose blocks stay usable with bound items; Set.of throws on
     * duplicates, so each type may be listed only once.
     */
    private static final Set<BlockEntityType<?>> BOUND_INTERACTION_WHITELIST = Set.of(
            BlockEntityType.f_58930_,
            BlockEntityType.f_58940_,
            BlockEntityType.f_58912_,
            BlockEntityType.f_58909_,
            BlockEntityType.f_58938_,
            BlockEntityType.f_58934_,
            BlockEntityType.f_58932_,
            BlockEntityType.f_58928_,
            BlockEntityType.f_58920_,
            BlockEntityType.f_58924_,
            BlockEntityType.f_244529_
    );

    private TsukumogamiItemUtil() {}

    public static boolean isBound(ItemStack stack) {
        return hasTag(stack, BOUND_TAG);
    }

    public static boolean isHeadSlottable(ItemStack stack) {
        return hasTag(stack, HEAD_SLOTTABLE_TAG);
    }

    public static boolean shouldPreventBoundBlockInteraction(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Composters are always blocked
        if (state.m_60734_() instanceof ComposterBlock) {
            return true;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        // Apart from composters, blocks with no block entity are never blocked.
        if (blockEntity == null) {
            return false;
        }

        // Whitelisted block entities and container block entities stay usable
        return !BOUND_INTERACTION_WHITELIST.contains(blockEntity.m_58903_()) && !(blockEntity instanceof BaseContainerBlockEntity);
    }

    private static boolean hasTag(ItemStack stack, String tag) {
        // A null or tagless stack yields false; the null check comes first so no tag call is ever
        // made on null.
        return stack != null && stack.m_41782_() && stack.m_41783_().m_128441_(tag);
    }
}
