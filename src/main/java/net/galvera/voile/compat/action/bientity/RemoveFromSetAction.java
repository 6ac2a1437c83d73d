/*
 * Bi-entity action that removes the target from an entity-set power on the actor, found by the id
 * in the set field; an actor without an EntitySetPower under that id is left alone.
 */
package net.galvera.voile.compat.action.bientity;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EntitySetPower;

public class RemoveFromSetAction {

    public static void action(SerializableData.Instance data, Pair<Entity, Entity> actorAndTarget) {
        Entity actor = actorAndTarget.getFirst();
        Entity target = actorAndTarget.getSecond();

        ResourceLocation powerId = data.get("set");
        Power power = PowerHolderHelper.getPower(actor, powerId);

        if (!(power instanceof EntitySetPower entitySetPower)) {
            return;
        }

        // Syncs the actor only when remove returns true, so a call that returns false sends
        // nothing.
        if (entitySetPower.remove(target)) {
            PowerHolderHelper.syncPower(actor, powerId);
        }
    }

    /**
     * The only field is the required set reference; the factory id uses the apoli namespace and
     * the given path.
     */
    public static ActionFactory<Pair<Entity, Entity>> getFactory(String path) {
        return new ActionFactory<>(new ResourceLocation("apoli", path),
                new SerializableData()
                        .add("set", LegacyApoliDataTypes.POWER_REFERENCE), RemoveFromSetAction::action
        );
    }
}
