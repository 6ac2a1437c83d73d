package net.galvera.voile.event;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.util.EnchantmentDamageUtil;

/**
 * Adds the enchantment damage powers' bonuses to the damage a living entity takes.
 */
public class EnchantmentDamageEvent {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        event.setAmount(event.getAmount() + EnchantmentDamageUtil.getExtraDamage(event.getEntity(), event.getSource(), event.getAmount()));
    }
}
