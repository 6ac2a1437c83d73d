/*
 * Tests touhouorigins: its key mappings and the Apoli key names that point to them, the orb
 * particle, and inventory rules for stacks tagged tsukumogami_bound or head_slottable. The
 * inventory tests drive numbered slot clicks and read back what the cursor carries and what was
 * dropped; clicking -999 means clicking outside the window. A last test mines stone before and
 * after granting the no_mining_exhaustion power.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TouhouOriginsTest extends HostTest {
    @Test
    void keybindsAndOrbParticleAreRegistered() {
        start("Alice");
        // Apoli's primary and secondary names must resolve to the mod's two extra keys, and the
        // mod's own key ids resolve to themselves.
        assertEquals("[key.touhouorigins.primary_extra in category.touhouorigins, key.touhouorigins.secondary_extra in category.touhouorigins], "
                + "Apoli keys [key.touhouorigins.primary_extra -> key.touhouorigins.primary_extra, key.touhouorigins.secondary_extra -> key.touhouorigins.secondary_extra, "
                + "primary -> key.touhouorigins.primary_extra, secondary -> key.touhouorigins.secondary_extra]", run("keys"));
        assertEquals("OrbParticle with sprite touhouorigins:orb", run("particle touhouorigins:orb"));
    }

    @Test
    void boundItemsStayWithTheirOwner() {
        start("Alice");
        run("give minecraft:stick 1");
        // The tag goes onto the stick in slot 0; the stone given next stays untagged.
        run("tag tsukumogami_bound");
        run("give minecraft:stone 2");
        run("click 0 0 pickup");
        // Clicking outside the window with the bound stick drops nothing, and the cursor keeps
        // carrying it.
        assertEquals("Carrying 1 stick, dropped []", run("click -999 0 pickup"));
        run("click 0 0 pickup");
        assertEquals("Carrying 0 air, dropped []", run("click 0 0 throw"));
        // Throwing from slot 1 drops one stone from the stack of 2, while throwing the bound stick
        // from slot 0 dropped nothing.
        assertEquals("Carrying 0 air, dropped [1 stone]", run("click 1 0 throw"));
        run("click 1 0 pickup");
        // The untagged stone leaves the inventory normally when clicked outside.
        assertEquals("Carrying 0 air, dropped [1 stone]", run("click -999 0 pickup"));
        run("setblock 1 0 0 minecraft:chest");
        run("useon 1 0 0");
        // The chest fills slots 0 to 26, so 27 is the player's first slot holding the stick; the
        // chest's slot 0 refuses it, but slot 28 in the player's own inventory takes it.
        run("click 27 0 pickup");
        assertEquals("Carrying 1 stick, dropped []", run("click 0 0 pickup"));
        assertEquals("Carrying 0 air, dropped []", run("click 28 0 pickup"));
    }

    @Test
    void boundItemsAreStoppedOnBlocksOutsideTheWhitelist() {
        start("Alice", "Bob");
        run("give minecraft:stick 2");
        run("tag tsukumogami_bound");
        run("setblock 1 0 0 minecraft:jukebox");
        run("setblock 2 0 0 minecraft:composter");
        run("setblock 3 0 0 minecraft:chest");
        run("setblock 4 0 0 minecraft:beacon");
        // The bound stick is stopped on the jukebox and composter, the chest still opens, and the
        // beacon passes; all of this happens with the stack left at 2.
        assertEquals("FAIL, holding 2 stick", run("useon 1 0 0"));
        assertEquals("FAIL, holding 2 stick", run("useon 2 0 0"));
        assertEquals("CONSUME, holding 2 stick", run("useon 3 0 0"));
        assertEquals("PASS, holding 2 stick", run("useon 4 0 0"));
        run("Bob", "give minecraft:stick 2");
        // Bob's untagged stick is used on the composter normally, so the stack drops to 1.
        assertEquals("CONSUME, holding 1 stick", run("Bob", "useon 2 0 0"));
    }

    @Test
    void headSlottableItemsGoOnTheHead() {
        start("Alice");
        run("give minecraft:stick 1");
        run("give minecraft:stone 1");
        run("tag head_slottable");
        run("click 0 0 pickup");
        // The head_slottable stick goes into slot 36 and leaves the cursor empty, while the
        // untagged stone stays carried.
        assertEquals("Carrying 0 air, dropped []", run("click 36 0 pickup"));
        run("click 1 0 pickup");
        assertEquals("Carrying 1 stone, dropped []", run("click 36 0 pickup"));
    }

    @Test
    void noMiningExhaustionPowerKeepsStatsAndDrops() {
        start("Alice");
        run("setblock 1 0 0 minecraft:stone");
        assertTrue(run("mine 1 0 0").startsWith("Mined minecraft:stone, mined stat 1, drops [1 stone], Alice has 20.0 health, food 20, exhaustion 0.005"));
        run("power grant Alice touhouorigins:celestial_legacy/no_mining_exhaustion");
        run("setblock 1 0 0 minecraft:stone");
        // With the power granted, the mined stat still counts up from 1 to 2 and the stone still
        // drops.
        assertTrue(run("mine 1 0 0").startsWith("Mined minecraft:stone, mined stat 2, drops [1 stone], Alice has 20.0 health, food 20, exhaustion 0.005"));
    }
}
