// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public final class MobEffects {
    public static final MobEffect f_19597_ = register("slowness", false);
    public static final MobEffect f_19601_ = register("instant_health", true);
    public static final MobEffect f_19602_ = register("instant_damage", true);

    private MobEffects() { }

    private static MobEffect register(String name, boolean instantaneous) {
        MobEffect effect = new MobEffect(instantaneous);
        RegistryManager.get(ForgeRegistries.Keys.MOB_EFFECTS).put(new ResourceLocation(name), effect);
        return effect;
    }
}
