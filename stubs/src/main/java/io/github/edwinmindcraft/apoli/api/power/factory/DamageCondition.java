// Stand-in for Apoli's DamageCondition factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.world.damagesource.*;

public abstract class DamageCondition<C> extends AbstractFactory<C> {
    protected DamageCondition(Codec<C> codec) { super(codec); }

    protected abstract boolean check(C configuration, DamageSource source, float amount);

    /** Public entry to the protected check. */
    public boolean checkCondition(C configuration, DamageSource source, float amount) { return check(configuration, source, amount); }
}
