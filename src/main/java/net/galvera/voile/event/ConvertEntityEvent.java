package net.galvera.voile.event;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ConvertEntityPower;

/**
 * Replaces a mob killed by a holder of a convert_entity power with the power's entity type, as a
 * vanilla conversion does. The first power that applies wins.
 */
public class ConvertEntityEvent {

    @SubscribeEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Mob victim)) {
            return;
        }
        PowerHolderHelper.getPowers(event.getSource().m_7639_(), ConvertEntityPower.class).stream()
                .filter(power -> power.doesApply(victim))
                .findFirst()
                .ifPresent(power -> victim.m_21406_((EntityType) power.getEntityType(), true));
    }
}
