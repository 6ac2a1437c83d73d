// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;

    /**
     * This stub takes a plain type name, unlike Minecraft's damage sources, which take a
     * damage-type holder.
     */
    public DamageSource(String type, Entity causingEntity) {
        this.type = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type));
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() { return causingEntity; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
}
