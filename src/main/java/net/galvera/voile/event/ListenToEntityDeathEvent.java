/*
 * On each living death, tests and runs the dying entity's own death powers with the attacker, then
 * the attacker's kill powers with the dying entity, both judged on the same source and the last
 * damage amount.
 */
package net.galvera.voile.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.ActionOnDeathPower;
import net.galvera.voile.mixin.LivingEntityAccessor;
import net.galvera.voile.power.ActionOnEntityDeathPower;

/**
 * Runs the dying entity's action_on_death powers and its killer's action_on_entity_death powers.
 * The amount they test is the last damage the dying entity took.
 */
public class ListenToEntityDeathEvent {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();
        // Read through the accessor, as the death event carries no damage amount of its own.
        float amount = ((LivingEntityAccessor) entity).voile$getLastHurt();

        // The dying entity's powers run first, before the killer's.
        PowerHolderHelper.withPowers(entity, ActionOnDeathPower.class, power -> power.doesApply(source, amount), power -> power.onDeath(attacker));
        PowerHolderHelper.withPowers(attacker, ActionOnEntityDeathPower.class, power -> power.doesApply(entity, source, amount), power -> power.onEntityDeath(entity));
    }
}
