// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;

public final class Bootstrap {
    private Bootstrap() { }

    public static void m_135870_() {
        // Only loads these classes so that their registration runs, unlike Minecraft's fuller
        // bootstrap.
        java.util.List.of(SoundEvents.f_12447_, ParticleTypes.f_123811_, Items.f_42517_, Blocks.f_50069_, Enchantments.f_44978_, MobEffects.f_19597_, EntityType.f_20501_);
    }
}
