/*
 * Tests the shikigami contract: using a contract book binds the user to the one nearby player
 * holding a tether lead. Binding is checked in the two global powers every player gets at login:
 * the master is added to the set power and the boolean power reads 1. The test also checks that a
 * book and a lead are used up and that the action-bar messages and particles appear. The refusal
 * test walks through no master in range, two candidates, a successful binding and an attempt to
 * bind again, and then a book that is not a contract.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.compat.power.EntitySetPower;

import org.junit.jupiter.api.Test;

class ShikigamiContractTest extends HostTest {
    private static final ResourceLocation SET = new ResourceLocation("touhouorigins:global/boundless_servitude_set");
    private static final ResourceLocation LINKED = new ResourceLocation("touhouorigins:global/boundless_servitude_boolean");

    @Test
    void contractLinksShikigamiToMaster() {
        ServerPlayer shikigami = start("Shiki", "Master");
        ServerPlayer master = player("Master");
        run("Shiki", "give minecraft:book 2 contract");
        run("Master", "give minecraft:lead 2 tether");
        // At 2 0 0 the master is in range, while at 4 0 0 in the refusal test nobody is.
        run("Master", "tp 2 0 0");
        // The use is consumed and the book stack drops from 2 to 1.
        assertTrue(run("Shiki", "use").startsWith("CONSUME, holding 1 book"));
        assertTrue(((EntitySetPower) PowerHolderHelper.getPower(shikigami, SET)).contains(master));
        assertEquals(OptionalInt.of(1), PowerHolderHelper.getConfiguredPower(shikigami, LINKED).getValue(shikigami));
        // The master's stack also drops from 2 leads to 1.
        assertEquals("1 lead", master.m_21205_().toString());
        assertTrue(shikigami.chat.contains("(action bar) You are now bound to your master."));
        assertEquals(List.of("(action bar) A shikigami is now bound to you."), master.chat);
        // One dust burst of 125 particles is counted for each of the two players.
        assertEquals(List.of("particle minecraft:dust x125", "particle minecraft:dust x125"), server.m_129783_().effects);
    }

    @Test
    void contractRefusals() {
        start("Shiki", "Master", "Other", "Reader");
        run("Shiki", "give minecraft:book 3 contract");
        run("Master", "give minecraft:lead 1 tether");
        run("Master", "tp 4 0 0");
        run("Shiki", "use");
        run("Master", "tp 2 0 0");
        // Other now holds a tether too, and with Master at 2 0 0 both are candidates, which gives
        // the second refusal.
        run("Other", "give minecraft:lead 1 tether");
        run("Shiki", "use");
        // Other is moved to 9 0 0, leaving Master as the only candidate, so the next use binds and
        // the one after finds Shiki already bound.
        run("Other", "tp 9 0 0");
        run("Shiki", "use");
        run("Shiki", "use");
        // Only action-bar lines are kept, in the order they arrived, so one list checks all four
        // outcomes.
        assertEquals(List.of("(action bar) No valid master nearby holding Tether.", "(action bar) Too many possible masters nearby.",
                "(action bar) You are now bound to your master.", "(action bar) You already have a master."),
                player("Shiki").chat.stream().filter(line -> line.startsWith("(action bar)")).toList());
        run("Reader", "give minecraft:book 1 notes");
        // A book named notes is not a contract, so the use passes and no book is used up.
        assertTrue(run("Reader", "use").startsWith("PASS, holding 1 book"));
    }

    @Test
    void loginGivesGlobalPowers() {
        ServerPlayer player = start("Alice");
        assertNotNull(PowerHolderHelper.getConfiguredPower(player, SET));
        assertNotNull(PowerHolderHelper.getConfiguredPower(player, LINKED));
    }
}
