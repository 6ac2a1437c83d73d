// Stand-in for Apoli's BiEntityCondition factory.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import net.minecraft.world.entity.*;

public abstract class BiEntityCondition<C> extends AbstractFactory<C> {
    protected BiEntityCondition(Codec<C> codec) { super(codec); }

    protected abstract boolean check(C configuration, Entity actor, Entity target);

    /** Public entry to the protected check. */
    public boolean checkCondition(C configuration, Entity actor, Entity target) { return check(configuration, actor, target); }
}
