/*
 * Attaches a fixed list of touhouorigins global powers to a server player, after first running
 * Apoli's regular global power application. Each id becomes a configured-power registry key and is
 * added to the player's power container under the global power source. The method warns about any
 * power that was absent and still cannot be attached, and syncs the container once at the end only
 * if at least one add reported a change.
 */
package net.galvera.voile.util;

import io.github.apace100.apoli.global.GlobalPowerSetUtil;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.registry.ApoliDynamicRegistries;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.galvera.voile.Voile;

public final class TouhouGlobalPowerUtil {
    /**
     * The attach order follows this list. List.of makes it immutable, and ids that fail to resolve
     * are logged rather than stopping the loop.
     */
    private static final List<ResourceLocation> SHIKIGAMI_GLOBAL_POWERS = List.of(
            new ResourceLocation("touhouorigins", "global/boundless_servitude"),
            new ResourceLocation("touhouorigins", "global/boundless_servitude_boolean"),
            new ResourceLocation("touhouorigins", "global/boundless_servitude_set"),
            new ResourceLocation("touhouorigins", "global/boundless_servitude_link"),
            new ResourceLocation("touhouorigins", "global/boundless_servitude_unlink"),
            new ResourceLocation("touhouorigins", "global/linked_by_the_soul"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_toggle"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_glow_master_healthy"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_glow_master_injured"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_glow_master_low"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_glow_master_death_imminent"),
            new ResourceLocation("touhouorigins", "global/spiritual_gaze_glow_self"),
            new ResourceLocation("touhouorigins", "global/by_masters_side"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_toggle"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_resource"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_active"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_resource_change"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_abort"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_cooldown"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_particles"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_prevent_moving"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_prevent_jumping"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_prevent_sprinting"),
            new ResourceLocation("touhouorigins", "global/by_masters_side_prevent_elytra"),
            new ResourceLocation("touhouorigins", "global/faithful_protector"),
            new ResourceLocation("touhouorigins", "global/faithful_protector_boolean"),
            new ResourceLocation("touhouorigins", "global/faithful_protector_check"),
            new ResourceLocation("touhouorigins", "global/faithful_protector_melee_damage"),
            new ResourceLocation("touhouorigins", "global/faithful_protector_ranged_damage"),
            new ResourceLocation("touhouorigins", "global/faithful_protector_movement_speed")
    );

    private TouhouGlobalPowerUtil() { }

    public static void applyShikigamiPowers(ServerPlayer player) {
        // Does nothing for a null player or when m_5776_ on the player's level is true.
        if (player == null || player.m_9236_().m_5776_()) {
            return;
        }

        // Runs before the explicit adds below, so these powers are attached on top of whatever the
        // global power sets already granted.
        GlobalPowerSetUtil.applyGlobalPowers(player);
        IPowerContainer.get(player).ifPresent(container -> {
            // The flag collects every addPower result. Using |= rather than ||= keeps each
            // addPower call running even after one has returned true.
            boolean changed = false;
            for (ResourceLocation power : SHIKIGAMI_GLOBAL_POWERS) {
                ResourceKey<ConfiguredPower<?, ?>> key = powerKey(power);
                // Presence is checked before the add so the warning fires only for a power that
                // was missing before and is still missing after. A power the player already had is
                // not reported.
                boolean hadPower = container.hasPower(key);
                changed |= container.addPower(key, GlobalPowerSetUtil.POWER_SOURCE);
                if (!hadPower && !container.hasPower(key)) {
                    Voile.LOGGER.warn("Could not attach Touhou global power {} to {}", power, player.m_6302_());
                }
            }
            // This gives at most one sync per call no matter how many powers were added. When
            // every addPower returns false, no sync happens.
            if (changed) {
                container.sync();
            }
        });
    }

    /**
     * Builds a key in Apoli's configured-power dynamic registry from the id. The key does not
     * check that such a power exists.
     */
    private static ResourceKey<ConfiguredPower<?, ?>> powerKey(ResourceLocation power) {
        return ResourceKey.m_135785_(ApoliDynamicRegistries.CONFIGURED_POWER_KEY, power);
    }
}
