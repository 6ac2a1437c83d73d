package net.galvera.voile.compat.action.entity;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.LegacyApoliDataTypes;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EntitySetPower;

/**
 * An entity action that runs a bi-entity action from the holder of an entity set power on each
 * member of the set that is loaded and passes the optional bi-entity condition.
 */
public class ActionOnSetAction {

    public static void action(SerializableData.Instance data, Entity entity) {
        // With no power under the id, a non-living holder, or a power of another kind, the action
        // does nothing.
        if (!(PowerHolderHelper.getPower(entity, (ResourceLocation) data.get("set")) instanceof EntitySetPower entitySetPower)
                || !(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Consumer<Pair<Entity, Entity>> action = data.get("bientity_action");
        Predicate<Pair<Entity, Entity>> condition = data.get("bientity_condition");
        // A copy, as the action may change the set.
        for (UUID uuid : new ArrayList<>(entitySetPower.getEntityUuids())) {
            Entity target = level.m_8791_(uuid);
            if (target != null && (condition == null || condition.test(Pair.of(entity, target)))) {
                action.accept(Pair.of(entity, target));
            }
        }
    }

    public static ActionFactory<Entity> getFactory(String path) {
        return new ActionFactory<>(new ResourceLocation("apoli", path),
                new SerializableData()
                        .add("set", LegacyApoliDataTypes.POWER_REFERENCE)
                        .add("bientity_action", LegacyApoliDataTypes.BIENTITY_ACTION)
                        .add("bientity_condition", LegacyApoliDataTypes.BIENTITY_CONDITION, null), ActionOnSetAction::action
        );
    }
}
