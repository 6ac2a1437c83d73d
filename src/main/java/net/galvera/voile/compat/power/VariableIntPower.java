/*
 * Stores a single integer for a power, starting at zero, with no bounds or clamping applied on get
 * or set.
 */
package net.galvera.voile.compat.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;

import net.minecraft.world.entity.LivingEntity;

public class VariableIntPower extends Power {

    private int value;

    public VariableIntPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
