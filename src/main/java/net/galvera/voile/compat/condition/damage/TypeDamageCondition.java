/*
 * Damage condition that passes the configured damage_type key to a method of the pair's damage
 * source and returns its result. The damage amount in the pair is never read.
 */
package net.galvera.voile.compat.condition.damage;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.galvera.voile.compat.condition.ConditionFactory;

@SuppressWarnings("deprecation")
public class TypeDamageCondition {

    public static boolean condition(SerializableData.Instance data, Pair<DamageSource, Float> damage) {
        ResourceKey<DamageType> damageType = data.get("damage_type");
        return damage.getFirst().m_276093_(damageType);
    }

    /**
     * The damage_type field is parsed with Calio's DAMAGE_TYPE serializer, and the factory id is
     * built in the apoli namespace from name.
     */
    public static ConditionFactory<Pair<DamageSource, Float>> getFactory(String name) {
        return new ConditionFactory<>(new ResourceLocation("apoli", name),
            new SerializableData().add("damage_type", SerializableDataTypes.DAMAGE_TYPE),
            TypeDamageCondition::condition
        );
    }
}
