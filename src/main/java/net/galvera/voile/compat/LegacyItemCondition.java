/*
 * Wraps a predicate over a SerializableData.Instance as an ItemCondition: the schema becomes the
 * configuration codec, and each check hands the decoded data and a Pair of level then item stack,
 * in that order, to the stored predicate.
 */
package net.galvera.voile.compat;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.ItemCondition;

import java.util.function.BiPredicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LegacyItemCondition extends ItemCondition<LegacySerializableDataConfiguration> {

    private final BiPredicate<SerializableData.Instance, Pair<Level, ItemStack>> condition;

    public LegacyItemCondition(SerializableData data, BiPredicate<SerializableData.Instance, Pair<Level, ItemStack>> condition) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.condition = condition;
    }

    @Override
    protected boolean check(LegacySerializableDataConfiguration config, Level level, ItemStack stack) {
        return this.condition.test(config.data(), Pair.of(level, stack));
    }
}
