// Stand-in for Apoli's EntityCondition factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.world.entity.*;

public abstract class EntityCondition<C> extends AbstractFactory<C> {
    protected EntityCondition(Codec<C> codec) { super(codec); }

    protected abstract boolean check(C configuration, Entity entity);

    /** Public entry to the protected check. */
    public boolean checkCondition(C configuration, Entity entity) { return check(configuration, entity); }
}
