/*
 * Tests the apoli entity-set, chance and damage-type conditions and actions, each under both of
 * its names where it has two. A set is an apoli:entity_set power granted to Alice, and players are
 * added or removed through bientity actions naming them. Membership is read back with bientity
 * conditions and counted with entity conditions that compare the set size. Sets with a time limit
 * are checked tick by tick, and set ids that are missing or point to another power type must give
 * false.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredDamageCondition;

import net.minecraft.world.damagesource.DamageSource;

import org.junit.jupiter.api.Test;

class LegacyBackportsTest extends HostTest {
    /**
     * Builds an in_set bientity condition for the named player and returns the reply, either
     * "Condition: true" or "Condition: false".
     */
    private String inSet(String target, String set) {
        return run("bicondition " + target + " {'type': 'apoli:in_set', 'set': '" + set + "'}");
    }

    @Test
    void entitySetUnderBothNames() {
        start("Alice", "Bob");
        grant("Alice", "test:set", "{'type': 'apoli:entity_set'}");
        // Each pass uses one naming for add, membership, size and removal, so both aliases must
        // act on the same set power.
        for (String suffix : new String[] {"set", "entity_set"}) {
            run("biaction Bob {'type': 'apoli:add_to_" + suffix + "', 'set': 'test:set'}");
            assertEquals("Condition: true", run("bicondition Bob {'type': 'apoli:in_" + suffix + "', 'set': 'test:set'}"));
            // The size condition is named set_size or entity_set_size, and the string is left open
            // so that each comparison can be appended.
            String size = "condition {'type': 'apoli:" + (suffix.equals("set") ? "set_size" : "entity_set_size") + "', 'set': 'test:set', ";
            // With exactly one member in the set, == 1 holds and >= 2 does not.
            assertEquals("Condition: true", run(size + "'comparison': '==', 'compare_to': 1}"));
            assertEquals("Condition: false", run(size + "'comparison': '>=', 'compare_to': 2}"));
            run("biaction Bob {'type': 'apoli:remove_from_" + suffix + "', 'set': 'test:set'}");
            assertEquals("Condition: false", inSet("Bob", "test:set"));
        }
        // With a time_limit of 2, Bob is still a member after the first tick and gone after the
        // second.
        run("biaction Bob {'type': 'apoli:add_to_set', 'set': 'test:set', 'time_limit': 2}");
        run("tick");
        assertEquals("Condition: true", inSet("Bob", "test:set"));
        run("tick");
        assertEquals("Condition: false", inSet("Bob", "test:set"));
    }

    @Test
    void actionOnSetRunsOnEveryMember() {
        start("Alice", "Bob", "Carol");
        grant("Alice", "test:set", "{'type': 'apoli:entity_set'}");
        grant("Alice", "test:marked", "{'type': 'apoli:entity_set'}");
        run("biaction Bob {'type': 'apoli:add_to_set', 'set': 'test:set'}");
        run("biaction Carol {'type': 'apoli:add_to_set', 'set': 'test:set'}");
        // action_on_set runs the nested bientity action once for each member, so both Bob and
        // Carol end up in test:marked.
        run("action {'type': 'apoli:action_on_set', 'set': 'test:set', 'bientity_action': {'type': 'apoli:add_to_set', 'set': 'test:marked'}}");
        assertEquals("Condition: true", inSet("Bob", "test:marked"));
        assertEquals("Condition: true", inSet("Carol", "test:marked"));
    }

    @Test
    void chanceAndDamageType() {
        start("Alice");
        // A chance of 0 always fails and a chance of 1 always passes, so the random condition can
        // be tested without flakiness.
        assertEquals("Condition: false", run("condition {'type': 'apoli:chance', 'chance': 0}"));
        assertEquals("Condition: true", run("condition {'type': 'apoli:chance', 'chance': 1}"));
        // The damage condition is parsed straight from its codec, with no power involved, and only
        // the in_fire source matches it.
        var fire = ConfiguredDamageCondition.CODEC.parse(JsonParser.parseString("{'type': 'apoli:type', 'damage_type': 'minecraft:in_fire'}"));
        assertTrue(fire.check(new DamageSource("in_fire", null), 1.0F));
        assertFalse(fire.check(new DamageSource("fall", null), 1.0F));
    }

    @Test
    void missingSetOrOtherPowerDoesNothing() {
        start("Alice", "Bob");
        // test:resource exists but is a resource power, not a set.
        grant("Alice", "test:resource", "{'type': 'apoli:resource', 'min': 0, 'max': 1}");
        run("biaction Bob {'type': 'apoli:add_to_set', 'set': 'test:missing'}");
        run("biaction Bob {'type': 'apoli:add_to_set', 'set': 'test:resource'}");
        assertEquals("Condition: false", inSet("Bob", "test:missing"));
        assertEquals("Condition: false", inSet("Bob", "test:resource"));
        // Even >= 0, which any real set would meet, is false here, so a power of the wrong type
        // gives false rather than a size of 0.
        assertEquals("Condition: false", run("condition {'type': 'apoli:set_size', 'set': 'test:resource', 'comparison': '>=', 'compare_to': 0}"));
    }
}
