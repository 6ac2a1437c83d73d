/*
 * Tests the voile:modify_behavior power, which changes how bees, foxes, axolotls and endermen
 * react to a player depending on a hostile, neutral or passive behavior and an optional bientity
 * condition. Mobs are summoned near the players, the world is ticked, and the targets line reports
 * what each mob now targets. The axolotl case calls its attack sensor directly instead of ticking.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.sensing.AxolotlAttackablesSensor;

import org.junit.jupiter.api.Test;

class ModifyBehaviorTest extends HostTest {
    private static final String HOSTILE = "{'type': 'voile:modify_behavior', 'behavior': 'hostile'}";

    @Test
    void beeTargetsOnlyHostilePlayersTheConditionAllows() {
        start("Alice", "Bob", "Carol");
        // The condition asks about a set that does not exist, which is false, so Alice's hostile
        // behavior never applies and the bee ignores her.
        grant("Alice", "test:excluded", "{'type': 'voile:modify_behavior', 'behavior': 'hostile', 'bientity_condition': {'type': 'apoli:in_set', 'set': 'test:missing'}}");
        // Carol is moved next to the bee at 1 0 0 before she has any power.
        run("Carol", "tp 2 0 0");
        run("summon bee 1 0 0");
        run("tick");
        assertEquals("[bee targets nothing]", run("targets"));
        // Only after Carol gets the hostile power, with no condition, does the next tick make the
        // bee target her.
        grant("Carol", "test:hostile", HOSTILE);
        run("tick");
        assertEquals("[bee targets Carol]", run("targets"));
    }

    @Test
    void foxTargetsHostilePlayersItDoesNotTrust() {
        start("Alice", "Bob");
        grant("Alice", "test:hostile", HOSTILE);
        run("summon fox 1 0 0");
        // Alice is hostile but trusted after this line, so the fox ignores her, while Bob, once
        // hostile and not trusted, becomes its target.
        run("trust");
        run("tick");
        assertEquals("[fox targets nothing]", run("targets"));
        grant("Bob", "test:hostile", HOSTILE);
        run("tick");
        assertEquals("[fox targets Bob]", run("targets"));
    }

    @Test
    void axolotlSensorMatchesHostilePlayers() {
        start("Alice", "Bob");
        grant("Alice", "test:hostile", HOSTILE);
        // The axolotl is created directly from its entity type and is never added by a summon
        // line, so only the sensor's own check is tested.
        var axolotl = EntityType.f_20550_.m_20615_(server.m_129783_());
        assertTrue(new AxolotlAttackablesSensor().m_4988_(axolotl, player("Alice")));
        assertFalse(new AxolotlAttackablesSensor().m_4988_(axolotl, player("Bob")));
    }

    @Test
    void endermanIgnoresNeutralAndPassiveStaresAndTargetsHostilePlayers() {
        start("Alice", "Bob", "Carol");
        grant("Alice", "test:neutral", "{'type': 'voile:modify_behavior', 'behavior': 'neutral'}");
        grant("Bob", "test:passive", "{'type': 'voile:modify_behavior', 'behavior': 'passive'}");
        run("summon enderman 0 0 5");
        run("Carol", "tp 3 0 0");
        // Alice (neutral) and Bob (passive) both stare at the enderman, and Carol at 3 0 0 does
        // not.
        run("lookat enderman");
        run("Bob", "lookat enderman");
        run("tick");
        assertEquals("[enderman targets nothing]", run("targets"));
        grant("Carol", "test:hostile", HOSTILE);
        run("tick");
        // Carol is targeted for being hostile even though she never looked at the enderman.
        assertEquals("[enderman targets Carol]", run("targets"));
        run("power revoke Alice test:neutral");
        run("tick");
        // With the neutral power revoked, Alice's stare provokes the enderman again, and it
        // targets her rather than the hostile Carol.
        assertEquals("[enderman targets Alice]", run("targets"));
    }
}
