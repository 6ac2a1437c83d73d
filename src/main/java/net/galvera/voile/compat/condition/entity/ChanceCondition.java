/*
 * Entity condition that compares a float obtained through the entity against the configured
 * chance, and passes only when that float is strictly below it.
 */
package net.galvera.voile.compat.condition.entity;

import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.condition.ConditionFactory;

@SuppressWarnings("deprecation")
public class ChanceCondition {
    
    public static boolean condition(SerializableData.Instance data, Entity entity) {
        // The comparison is strict, so a value exactly equal to chance fails.
        float chance = data.getFloat("chance");
        return entity.m_9236_().f_46441_.m_188501_() < chance;
    }

    public static ConditionFactory<Entity> getFactory(String name) {
        return new ConditionFactory<>(new ResourceLocation("apoli", name), 
            new SerializableData()
                .add("chance", SerializableDataTypes.FLOAT), 
            ChanceCondition::condition);
    }
}
