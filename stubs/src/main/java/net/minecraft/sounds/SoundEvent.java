// Stand-in for Minecraft's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public record SoundEvent(ResourceLocation m_11660_) {
    public static SoundEvent m_262824_(ResourceLocation location) {
        // This stub also puts each new event into the Forge sound registry, unlike Minecraft,
        // where this factory only builds the event and registering it is a separate step.
        SoundEvent sound = new SoundEvent(location);
        RegistryManager.get(ForgeRegistries.Keys.SOUND_EVENTS).put(location, sound);
        return sound;
    }
}
