// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent f_12447_ = SoundEvent.m_262824_(new ResourceLocation("block.stone.step"));
    public static final SoundEvent f_11788_ = SoundEvent.m_262824_(new ResourceLocation("entity.cat.ambient"));

    private SoundEvents() { }
}
