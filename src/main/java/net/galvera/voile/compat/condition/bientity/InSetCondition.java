/*
 * Bi-entity condition that looks up, on the actor, the power named by the set field and reports
 * whether the target is among that power's entities. A missing power, or one that is not an
 * EntitySetPower, makes the condition false rather than failing.
 */
package net.galvera.voile.compat.condition.bientity;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.condition.ConditionFactory;
import net.galvera.voile.compat.power.EntitySetPower;

public class InSetCondition {

    public static boolean condition(SerializableData.Instance data, Pair<Entity, Entity> actorAndTarget) {
        Entity actor = actorAndTarget.getFirst();
        Entity target = actorAndTarget.getSecond();
        ResourceLocation powerId = data.get("set");
        Object power = PowerHolderHelper.getPower(actor, powerId);
        if(power instanceof EntitySetPower entitySetPower) {
           return entitySetPower.contains(target);
        }
        return false;
    }

    /**
     * Registers under the apoli namespace with the given path; set is parsed as a power reference
     * and read back in condition as a ResourceLocation.
     */
    public static ConditionFactory<Pair<Entity, Entity>> getFactory(String path) {
        return new ConditionFactory<>(new ResourceLocation("apoli", path),
            new SerializableData()
                .add("set", LegacyApoliDataTypes.POWER_REFERENCE),
            InSetCondition::condition
        );
    }
}
