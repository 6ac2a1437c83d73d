// Stand-in for legacy Apoli's Power.
package io.github.apace100.apoli.power;

import net.minecraft.world.entity.*;

public class Power {
    protected final PowerType<?> type;
    protected final LivingEntity entity;

    public Power(PowerType<?> type, LivingEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    public boolean isActive() { return type.isActive(entity); }
    public void tick() { }
}
