/*
 * A power with no data whose factory can be made under any id: the no-argument form uses
 * voile:action_on_origin_gui, and another mod's register builds one under its own namespace.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

public class ActionOnOriginGuiPower extends Power {

    public ActionOnOriginGuiPower(PowerType<?> type, LivingEntity entity) {
        super(type, entity);
    }

    public static PowerFactory<Power> createFactory() {
        return createFactory(Voile.id("action_on_origin_gui"));
    }

    /**
     * Each call makes a new factory; e.g. touhouorigins:action_on_origin_gui gives a separate one
     * for the same class.
     */
    public static PowerFactory<Power> createFactory(ResourceLocation id) {
        return new PowerFactory<>(id,
                new SerializableData(),
                data -> (type, entity) -> new ActionOnOriginGuiPower(type, entity))
                .allowCondition();
    }
}
