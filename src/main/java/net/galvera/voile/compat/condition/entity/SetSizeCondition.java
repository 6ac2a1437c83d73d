/*
 * Entity condition that finds the EntitySetPower named by set on the entity and compares its
 * current size with compare_to using the configured comparison. When the entity lacks that power,
 * or it is another kind of power, the result is false whatever the comparison would give.
 */
package net.galvera.voile.compat.condition.entity;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.util.Comparison;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.condition.ConditionFactory;
import net.galvera.voile.compat.power.EntitySetPower;

@SuppressWarnings("deprecation")
public class SetSizeCondition {

    public static boolean condition(SerializableData.Instance data, Entity entity) {
        ResourceLocation powerId = data.get("set");

        Object power = PowerHolderHelper.getPower(entity, powerId);
        if (power instanceof EntitySetPower entitySetPower) {
            // Example: with a greater-than-or-equal comparison and compare_to 3, a set holding 3
            // entities passes and one holding 2 fails.
            Comparison comparison = data.get("comparison");
            return comparison.compare(entitySetPower.size(), data.getInt("compare_to"));
        }
        return false;
    }

    public static ConditionFactory<Entity> getFactory(String path) {
        return new ConditionFactory<>(new ResourceLocation("apoli", path),
            new SerializableData()
                .add("set", LegacyApoliDataTypes.POWER_REFERENCE)
                .add("comparison", ApoliDataTypes.COMPARISON)
                .add("compare_to", SerializableDataTypes.INT),
            SetSizeCondition::condition
        );
    }
}
