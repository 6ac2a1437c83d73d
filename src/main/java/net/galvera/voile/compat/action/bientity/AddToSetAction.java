/*
 * Bi-entity action that adds the target to an entity-set power held by the actor. The power is
 * looked up on the actor by the id in the set field, and if the actor has no EntitySetPower under
 * that id nothing happens.
 */
package net.galvera.voile.compat.action.bientity;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EntitySetPower;

public class AddToSetAction {

    public static void action(SerializableData.Instance data, Pair<Entity, Entity> actorAndTarget) {
        Entity actor = actorAndTarget.getFirst();
        Entity target = actorAndTarget.getSecond();

        ResourceLocation powerId = data.get("set");
        Power power = PowerHolderHelper.getPower(actor, powerId);

        if (!(power instanceof EntitySetPower entitySetPower)) {
            return;
        }

        // Null when time_limit is omitted, because its default is null; the value is passed to add
        // unchanged.
        Integer timeLimit = data.get("time_limit");

        // The actor is synced only when add returns true.
        if (entitySetPower.add(target, timeLimit)) {
            PowerHolderHelper.syncPower(actor, powerId);
        }
    }

    /**
     * Registered under the apoli namespace with the caller-given path; set is required and
     * time_limit is optional.
     */
    public static ActionFactory<Pair<Entity, Entity>> getFactory(String path) {
        return new ActionFactory<>(new ResourceLocation("apoli", path),
                new SerializableData()
                        .add("set", LegacyApoliDataTypes.POWER_REFERENCE)
                        .add("time_limit", SerializableDataTypes.INT, null), AddToSetAction::action
        );
    }
}
