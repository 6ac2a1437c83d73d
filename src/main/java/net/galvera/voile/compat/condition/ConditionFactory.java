/*
 * Bundles a serializer id, a data schema and a predicate over a target of type T, and turns them
 * into Apoli condition objects through the legacy adapter classes. Each conversion passes the same
 * schema, plus a lambda that forwards the adapter's parsed data and argument to the predicate. The
 * factory holds no mutable state, so one instance can produce any of the conversions.
 */
package net.galvera.voile.compat.condition;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.DamageCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.ItemCondition;

import java.util.function.BiPredicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.galvera.voile.compat.LegacyBiEntityCondition;
import net.galvera.voile.compat.LegacyDamageCondition;
import net.galvera.voile.compat.LegacyEntityCondition;
import net.galvera.voile.compat.LegacyItemCondition;

@SuppressWarnings({"deprecation", "unchecked"})
public class ConditionFactory<T> {

    private final ResourceLocation identifier;
    private final SerializableData data;
    // Receives the parsed data instance and the target, and is what every conversion finally
    // calls.
    private final BiPredicate<SerializableData.Instance, T> condition;

    public ConditionFactory(ResourceLocation identifier, SerializableData data, BiPredicate<SerializableData.Instance, T> condition) {
        this.identifier = identifier;
        this.data = data;
        this.condition = condition;
    }

    public ResourceLocation getSerializerId() {
        return this.identifier;
    }

    // The cast to T is unchecked and erased, so a mismatch between T and what the adapter passes
    // shows up only when the condition is tested, as a ClassCastException where the predicate uses
    // its argument. Use the conversion whose adapter passes a T.
    public EntityCondition<?> asEntityCondition() {
        return new LegacyEntityCondition(this.data, (data, entity) -> this.condition.test(data, (T) entity));
    }

    public BiEntityCondition<?> asBiEntityCondition() {
        return new LegacyBiEntityCondition(this.data, (data, entities) -> this.condition.test(data, (T) entities));
    }

    public ItemCondition<?> asItemCondition() {
        return new LegacyItemCondition(this.data, (data, item) -> this.condition.test(data, (T) item));
    }

    public DamageCondition<?> asDamageCondition() {
        return new LegacyDamageCondition(this.data, (data, damage) -> this.condition.test(data, (T) damage));
    }

    private static Pair<Level, ItemStack> item(Level level, ItemStack stack) {
        return Pair.of(level, stack);
    }

    private static Pair<Entity, Entity> entities(Entity actor, Entity target) {
        return Pair.of(actor, target);
    }

    private static Pair<DamageSource, Float> damage(DamageSource source, float amount) {
        return Pair.of(source, amount);
    }
}
