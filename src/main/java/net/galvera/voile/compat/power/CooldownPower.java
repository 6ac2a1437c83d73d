/*
 * Tracks a numeric cooldown for a power: use resets it to the fixed duration, modify shifts it by
 * a signed amount, and canUse reports ready once it is zero or below.
 */
package net.galvera.voile.compat.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.util.HudRender;

import net.minecraft.world.entity.LivingEntity;

public class CooldownPower extends Power {

    protected int cooldown;
    protected final int cooldownDuration;
    protected final HudRender hudRender;

    public CooldownPower(PowerType<?> type, LivingEntity entity, int cooldownDuration, HudRender hudRender) {
        super(type, entity);
        this.cooldownDuration = cooldownDuration;
        this.hudRender = hudRender;
    }

    /**
     * The field starts at zero, so a new power is usable; with a duration of 20, use followed by
     * modify(-5) leaves 15, which is still not usable.
     */
    public boolean canUse() {
        return this.cooldown <= 0;
    }

    public void use() {
        this.cooldown = this.cooldownDuration;
    }

    public void modify(int amount) {
        this.cooldown += amount;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }
}
