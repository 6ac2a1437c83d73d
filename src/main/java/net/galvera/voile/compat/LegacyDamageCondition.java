/*
 * Wraps a predicate over a SerializableData.Instance as a DamageCondition: the field schema
 * becomes the configuration codec, and each check hands the decoded data and a Pair of damage
 * source and amount to the stored predicate.
 */
package net.galvera.voile.compat;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.calio.data.SerializableData;
import io.github.edwinmindcraft.apoli.api.power.factory.DamageCondition;

import java.util.function.BiPredicate;

import net.minecraft.world.damagesource.DamageSource;

public class LegacyDamageCondition extends DamageCondition<LegacySerializableDataConfiguration> {

    private final BiPredicate<SerializableData.Instance, Pair<DamageSource, Float>> condition;

    public LegacyDamageCondition(SerializableData data, BiPredicate<SerializableData.Instance, Pair<DamageSource, Float>> condition) {
        super(LegacySerializableDataConfiguration.codec(data));
        this.condition = condition;
    }

    @Override
    protected boolean check(LegacySerializableDataConfiguration configuration, DamageSource source, float amount) {
        // The primitive float amount is boxed to Float so it can sit in the Pair.
        return this.condition.test(configuration.data(), Pair.of(source, amount));
    }
}
