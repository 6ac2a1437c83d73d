package net.galvera.voile.compat.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.LegacyApoliDataTypes;

/**
 * A set of entities kept by UUID. A member added with a time limit is removed when that many ticks
 * have passed; one added without stays until it is removed. The optional actions run with the
 * holder as actor and the member as target.
 */
public class EntitySetPower extends Power {

    private final Consumer<Pair<Entity, Entity>> actionOnAdd;
    private final Consumer<Pair<Entity, Entity>> actionOnRemove;
    private final Map<UUID, Integer> entities = new LinkedHashMap<>();

    public EntitySetPower(PowerType<?> type, LivingEntity entity, Consumer<Pair<Entity, Entity>> actionOnAdd, Consumer<Pair<Entity, Entity>> actionOnRemove) {
        super(type, entity);
        this.actionOnAdd = actionOnAdd;
        this.actionOnRemove = actionOnRemove;
    }

    public boolean add(Entity entity) {
        return this.add(entity, null);
    }

    /**
     * A new time limit replaces the old one of a member already in the set, which counts as no change.
     */
    public boolean add(Entity entity, Integer timeLimit) {
        boolean added = !this.entities.containsKey(entity.m_20148_());
        this.entities.put(entity.m_20148_(), timeLimit);
        if (added && this.actionOnAdd != null) {
            this.actionOnAdd.accept(Pair.of(this.entity, entity));
        }
        return added;
    }

    public boolean remove(Entity entity) {
        return this.remove(entity, true);
    }

    public boolean remove(Entity entity, boolean runAction) {
        boolean removed = this.entities.containsKey(entity.m_20148_());
        this.entities.remove(entity.m_20148_());
        if (removed && runAction && this.actionOnRemove != null) {
            this.actionOnRemove.accept(Pair.of(this.entity, entity));
        }
        return removed;
    }

    public boolean contains(Entity entity) {
        return this.entities.containsKey(entity.m_20148_());
    }

    public int size() {
        return this.entities.size();
    }

    public Set<UUID> getEntityUuids() {
        return this.entities.keySet();
    }

    /**
     * The holder's level finds a member whose time ran out, so that the remove action gets it; a
     * member that is not loaded there is removed without the action.
     */
    @Override
    public void tick() {
        for (Map.Entry<UUID, Integer> entry : new HashMap<>(this.entities).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue() > 1) {
                this.entities.put(entry.getKey(), entry.getValue() - 1);
                continue;
            }
            Entity member = this.entity.m_9236_() instanceof ServerLevel level ? level.m_8791_(entry.getKey()) : null;
            if (member != null) {
                this.remove(member);
            } else {
                this.entities.remove(entry.getKey());
            }
        }
    }

    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(new ResourceLocation("apoli", "entity_set"),
                new SerializableData()
                        .add("action_on_add", LegacyApoliDataTypes.BIENTITY_ACTION, null)
                        .add("action_on_remove", LegacyApoliDataTypes.BIENTITY_ACTION, null),
                data -> (type, entity) -> new EntitySetPower(type, entity, data.get("action_on_add"), data.get("action_on_remove")))
                .allowCondition();
    }
}
