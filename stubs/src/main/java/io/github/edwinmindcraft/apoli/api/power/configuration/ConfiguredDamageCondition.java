// Stand-in for Apoli's ConfiguredDamageCondition.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.damagesource.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredDamageCondition<C, F extends DamageCondition<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredDamageCondition<?, ?>> CODEC = codec(ApoliRegistries.DAMAGE_CONDITION_KEY, (factory, configuration) -> new ConfiguredDamageCondition((DamageCondition) factory, configuration));

    public ConfiguredDamageCondition(F factory, C configuration) { super(factory, configuration); }

    public boolean check(DamageSource source, float amount) { return getFactory().checkCondition(getConfiguration(), source, amount); }
}
