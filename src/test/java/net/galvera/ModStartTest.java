package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

import org.junit.jupiter.api.Test;

class ModStartTest extends HostTest {
    @Test
    void everyFactoryIsRegistered() {
        start("Alice");
        Map<ResourceLocation, ?> powers = RegistryManager.get(ApoliRegistries.POWER_FACTORY_KEY);
        assertEquals(29, powers.keySet().stream().filter(id -> id.m_135827_().equals("voile")).count());
        assertTrue(powers.containsKey(new ResourceLocation("touhouorigins:action_on_origin_gui")));
        assertEquals("Alice is not disguised for voile:impersonation.", run("Alice", "impersonate query"));
    }
}
