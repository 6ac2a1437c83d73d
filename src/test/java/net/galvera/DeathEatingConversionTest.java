/*
 * Drives a HostTest server through text commands to check death-triggered, eating and conversion
 * powers. Each test starts named players, grants JSON power definitions written with single
 * quotes, issues commands through run and asserts on the reply text or on server entities. A
 * bi-entity action's effect shows up as membership in an entity set, read back through inSet.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class DeathEatingConversionTest extends HostTest {
    private String inSet(String holder, String target) {
        // Evaluates an in_set bi-entity condition with holder as actor and target as the other
        // entity; the reply is "Condition: true" or "Condition: false".
        return run(holder, "bicondition " + target + " {'type': 'apoli:in_set', 'set': 'test:set'}");
    }

    @Test
    void actionOnDeathRunsForItsDamageTypeOnly() {
        start("Alice", "Bob", "Carol");
        grant("Alice", "test:set", "{'type': 'apoli:entity_set'}");
        String power = "{'type': 'apoli:action_on_death', 'damage_condition': {'type': 'apoli:type', 'damage_type': 'minecraft:in_fire'}, "
                + "'entity_action': {'type': 'apoli:heal', 'amount': 5}, 'bientity_action': {'type': 'apoli:add_to_set', 'set': 'test:set'}}";
        grant("Bob", "test:death", power);
        grant("Carol", "test:death", power);
        // Fall damage fails the in_fire damage condition, so Carol's death adds nothing to Alice's
        // set.
        run("hurt Carol 100 fall Alice");
        assertEquals("Condition: false", inSet("Alice", "Carol"));
        // 100 in_fire damage passes the condition; the reply still shows 5.0 health, the heal of 5
        // applied on death.
        assertTrue(run("hurt Bob 100 in_fire Alice").startsWith("Bob has 5.0 health"));
        // The bi-entity action put Bob into the set held by Alice, the attacker.
        assertEquals("Condition: true", inSet("Alice", "Bob"));
    }

    @Test
    void actionOnEntityDeathRunsOnTheKillersVictim() {
        start("Alice", "Bob", "Carol");
        grant("Alice", "test:set", "{'type': 'apoli:entity_set'}");
        grant("Alice", "test:reaper", "{'type': 'voile:action_on_entity_death', 'bientity_action': {'type': 'apoli:add_to_set', 'set': 'test:set'}}");
        // Generic damage names no killer, so Alice's power does not run.
        run("hurt Bob 100 generic");
        assertEquals("Condition: false", inSet("Alice", "Bob"));
        // Alice kills Carol with player_attack, so her own action adds Carol to her set.
        run("hurt Carol 100 player_attack Alice");
        assertEquals("Condition: true", inSet("Alice", "Carol"));
    }

    @Test
    void edibleItemPowerEatsMatchingItems() {
        start("Alice");
        grant("Alice", "test:sticks", "{'type': 'apoli:edible_item', 'item_condition': {'type': 'apoli:ingredient', 'ingredient': {'item': 'minecraft:stick'}}, "
                + "'food_component': {'hunger': 3, 'saturation': 0.5}, 'entity_action': {'type': 'apoli:heal', 'amount': 2}}");
        run("hurt Alice 5 generic");
        run("food 10");
        run("give minecraft:stick 3");
        // From 20, 5 damage leaves 15 and the heal of 2 gives 17; 3 hunger on top of food 10 gives
        // 13, and 2 of the 3 sticks remain.
        assertEquals("CONSUME, holding 2 stick, Alice has 17.0 health, food 13, exhaustion 0.0, air 300, fall flying false", run("use"));
        run("respawn");
        run("give minecraft:stone 3");
        // A stone fails the ingredient condition, so use passes and all 3 stones stay.
        assertTrue(run("use").startsWith("PASS, holding 3 stone"));
    }

    @Test
    void convertEntityReplacesTheHoldersVictims() {
        start("Alice", "Bob");
        grant("Alice", "test:convert", "{'type': 'voile:convert_entity', 'entity_type': 'minecraft:zombie'}");
        run("summon villager 1 2 3");
        run("summon villager 4 0 0");
        // Bob holds no convert power, so his kill is not replaced.
        run("Bob", "hurt villager 100 player_attack Bob");
        run("hurt villager 100 player_attack Alice");
        assertEquals("[zombie targets nothing]", run("targets"));
        Entity zombie = server.m_129783_().entities.stream().filter(entity -> entity.m_6095_().id().m_135815_().equals("zombie")).findFirst().orElseThrow();
        // The zombie stands at 4 0 0, where the villager Alice killed was summoned, and "targets"
        // lists it as the only converted mob.
        assertEquals(List.of(4.0, 0.0, 0.0), List.of(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_()));
    }
}
