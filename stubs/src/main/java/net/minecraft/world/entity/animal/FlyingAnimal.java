// Stand-in for Minecraft's FlyingAnimal.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal { }
