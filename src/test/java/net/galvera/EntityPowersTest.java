/*
 * Checks entity-side powers on a HostTest server through command lines: footstep sound replacement
 * and muting, sprint particle suppression, zombie arm poses, elytra flight under conditions, and
 * water breathing, totem prevention and reversed instant effects. Sounds and particles are read
 * from the world's recorded effects list, and pose, air and health from replies or from the
 * player.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;

class EntityPowersTest extends HostTest {
    private List<String> effects(String player, String line) {
        int seen = server.m_129783_().effects.size();
        run(player, line);
        // Returns only the entries added while this one command ran, by noting the list size
        // first; this needs the list to grow only by appending.
        return server.m_129783_().effects.subList(seen, server.m_129783_().effects.size());
    }

    @Test
    void footstepSoundAndSprintParticles() {
        start("Alice", "Bob");
        run("setblock 0 -1 0 minecraft:stone");
        grant("Alice", "test:meow", "{'type': 'voile:modify_footstep_sound', 'sound': 'minecraft:entity.cat.ambient', 'volume': 0.5}");
        grant("Bob", "test:quiet", "{'type': 'voile:modify_footstep_sound', 'muted': true}");
        // Alice's replacement sound is recorded in place of the stone step, and Bob's muted power
        // records nothing.
        assertEquals(List.of("sound minecraft:entity.cat.ambient"), effects("Alice", "step"));
        assertEquals(List.of(), effects("Bob", "step"));
        run("power revoke Alice test:meow");
        // After the revoke, stepping on the stone placed at 0 -1 0 plays the block's own step
        // sound again.
        assertEquals(List.of("sound minecraft:block.stone.step"), effects("Alice", "step"));
        grant("Bob", "test:still", "{'type': 'voile:prevent_sprinting_particles'}");
        assertEquals(List.of("particle minecraft:block"), effects("Alice", "sprint"));
        // Bob's prevent_sprinting_particles power leaves no particle entry, while Alice still gets
        // the block particle.
        assertEquals(List.of(), effects("Bob", "sprint"));
    }

    @Test
    void zombieArmsOnlyWhileStanding() {
        ServerPlayer alice = start("Alice");
        // The pose before the grant, used as the baseline for every later case.
        String vanilla = run("model 0.5 1");
        grant("Alice", "test:arms", "{'type': 'voile:zombie_arms'}");
        // Standing with the power, both arms take fixed negative angles.
        assertEquals("Arms: right -1.4609684, left -1.366465", run("model 0.5 1"));
        alice.m_20282_(true);
        // With this flag set the pose returns to the baseline, as it also does after fly and while
        // eating.
        assertEquals(vanilla, run("model 0.5 1"));
        alice.m_20282_(false);
        run("fly");
        assertEquals(vanilla, run("model 0.5 1"));
        alice.m_36321_();
        run("give minecraft:bread");
        // Food 10 is below full, so the bread can be eaten when use starts below.
        run("food 10");
        alice.m_6672_(InteractionHand.MAIN_HAND);
        assertEquals(vanilla, run("model 0.5 1"));
    }

    @Test
    void oneActiveElytraPowerKeepsFlight() {
        start("Alice");
        grant("Alice", "test:off", "{'type': 'apoli:elytra_flight', 'condition': {'type': 'apoli:constant', 'value': false}}");
        run("fly");
        run("tick");
        // The only elytra power has a condition that is constantly false, so flight ends within
        // one tick.
        assertTrue(run("status").endsWith("fall flying false"));
        grant("Alice", "test:on", "{'type': 'apoli:elytra_flight'}");
        run("fly");
        run("tick");
        // Once an active elytra power is present, flight survives the tick, so an inactive power
        // does not cancel an active one.
        assertTrue(run("status").endsWith("fall flying true"));
    }

    @Test
    void waterBreathingTotemAndReversedEffects() {
        start("Alice", "Bob");
        grant("Alice", "test:gills", "{'type': 'voile:water_breathing'}");
        grant("Alice", "test:no_totem", "{'type': 'voile:prevent_totem'}");
        grant("Alice", "test:undead", "{'type': 'voile:reverse_instant_effects'}");
        run("setblock 0 1 0 minecraft:water");
        run("tick 5");
        // Five ticks with water at head height leave Alice at 300 air and Bob at 295, one lost per
        // tick.
        assertEquals(List.of(300, 295), List.of(player("Alice").m_20146_(), player("Bob").m_20146_()));
        run("hurt Alice 10 generic");
        run("Bob", "hurt Bob 10 generic");
        // Both start at 10 after 10 damage; instant health hurts Alice by 6 down to 4 and heals
        // Bob by 4 up to 14.
        assertTrue(run("effect instant_health").startsWith("Alice has 4.0 health"));
        assertTrue(run("Bob", "effect instant_health").startsWith("Bob has 14.0 health"));
        // Instant damage then heals Alice by 4 to 8 and hurts Bob by 6 to 8.
        assertTrue(run("effect instant_damage").startsWith("Alice has 8.0 health"));
        assertTrue(run("Bob", "effect instant_damage").startsWith("Bob has 8.0 health"));
        run("give minecraft:totem_of_undying");
        run("Bob", "give minecraft:totem_of_undying");
        // With prevent_totem, Alice dies even while holding a totem; Bob's totem leaves him at 1.0
        // health.
        assertTrue(run("hurt Alice 100 generic").startsWith("Alice died"));
        assertTrue(run("Bob", "hurt Bob 100 generic").startsWith("Bob has 1.0 health"));
    }
}
