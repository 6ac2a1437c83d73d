// Stand-in for Apoli's ElytraFlightPower.
package io.github.edwinmindcraft.apoli.common.power;

import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.common.power.configuration.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class ElytraFlightPower extends PowerFactory<ElytraFlightConfiguration> {
    public ElytraFlightPower() { super(ElytraFlightConfiguration.CODEC); }

    @Override
    public void tick(ConfiguredPower<ElytraFlightConfiguration, ?> power, Entity entity) {
        if (!power.isActive(entity) && entity instanceof Player player && player.m_21255_()) {
            player.m_36321_();
        }
    }
}
