// Stand-in for Minecraft's Fox.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

import java.util.*;

public class Fox extends Animal implements VariantHolder<Fox.Type> {
    private final List<UUID> trusted = new ArrayList<>();

    public Fox(EntityType<? extends Fox> type, Level level) { super(type, level); }

    /**
     * Registers no goals, unlike Minecraft's fox.
     */
    @Override
    protected void m_8099_() { }

    List<UUID> m_28566_() { return trusted; }

    public void m_28515_(UUID id) { trusted.add(id); }

    public enum Type { RED, SNOW }
}
