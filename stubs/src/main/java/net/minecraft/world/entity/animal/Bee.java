// Stand-in for Minecraft's Bee.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Bee extends Animal implements NeutralMob, FlyingAnimal {
    private int f_27709_;

    public Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }

    /**
     * Registers no goals, unlike Minecraft's bee.
     */
    @Override
    protected void m_8099_() { }

    public void setCooldown(int ticks) { f_27709_ = ticks; }
}
