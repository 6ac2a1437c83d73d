/*
 * Collects modifiers read from data and folds them over a value in the order they were added.
 */
package net.galvera.voile.compat.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.util.modifier.Modifier;
import io.github.apace100.calio.data.SerializableData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.LegacyApoliDataTypes;

public class ValueModifyingPower extends Power {

    protected final List<Modifier> modifiers = new ArrayList<>();

    public ValueModifyingPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    /**
     * The order of these calls is the order in which modify applies the modifiers.
     */
    public void addModifier(Modifier modifier) {
        this.modifiers.add(modifier);
    }

    /**
     * Every legacy modifier receives the untouched input as base plus the result so far, so later
     * ones build on earlier ones; modifiers of any other type leave the result unchanged, and an
     * empty list returns the input as is.
     */
    public double modify(double value) {
        double base = value;
        double result = value;

        for (Modifier modifier : this.modifiers) {
            if (modifier instanceof LegacyApoliDataTypes.LegacyModifier legacyModifier) {
                result = legacyModifier.apply(this.entity, base, result);
            }
        }

        return result;
    }

    /**
     * "modifier" and "modifiers" are both optional and may appear together. Every one present is
     * added, single first, then the list in order.
     */
    public static void addModifiers(ValueModifyingPower power, SerializableData.Instance data) {
        data.<Modifier>ifPresent("modifier", power::addModifier);
        data.<List<Modifier>>ifPresent("modifiers", modifiers -> modifiers.forEach(power::addModifier));
    }
}
