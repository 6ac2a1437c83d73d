/*
 * Builds one client key mapping per entry in EXTRA_KEYS and makes each one visible both to Apoli's
 * power keybinding lookup and to the game's key mapping registry. register must be called before
 * the mod bus fires RegisterKeyMappingsEvent, because the mapping only reaches the game through
 * the listener added here.
 */
package net.galvera.voile.client;

import com.mojang.blaze3d.platform.InputConstants;

import io.github.apace100.apoli.ApoliClient;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class TouhouOriginsKeybinds {

    private static final String CATEGORY = "category.touhouorigins";
    private static final List<String> EXTRA_KEYS = List.of("primary", "secondary");

    private TouhouOriginsKeybinds() {
    }

    public static void register(IEventBus modEventBus) {
        for (String key : EXTRA_KEYS) {
            KeyMapping mapping = new KeyMapping(
                    "key.touhouorigins." + key + "_extra",
                    InputConstants.Type.KEYSYM,
                    InputConstants.f_84822_.m_84873_(),
                    CATEGORY
            );
            // The same mapping is registered under two names, the value m_90860_ returns and the
            // bare word such as "secondary", so powers that use either name get the same key.
            ApoliClient.registerPowerKeybinding(mapping.m_90860_(), mapping);
            ApoliClient.registerPowerKeybinding(key, mapping);
            modEventBus.addListener((RegisterKeyMappingsEvent event) -> event.register(mapping));
        }
    }
}
