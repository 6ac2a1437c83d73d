/*
 * Tests the impersonate command and its sync packet: disguising, querying and clearing under the
 * default key or a named one, refusals, and whether a disguise outlasts logout, death and respawn
 * and reaches players who join later. Most checks read the chat reply that run returns, while some
 * compare the integer from server.runCommand directly, such as 3 when @a covers three players. The
 * last test round-trips ImpersonationSyncPacket through a buffer without starting a server.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.galvera.voile.Voile;
import net.galvera.voile.network.ImpersonationSyncPacket;

import org.junit.jupiter.api.Test;

class ImpersonateTest extends HostTest {
    @Test
    void disguiseShowsOnClientUntilCleared() {
        start("Alice", "Bob");
        // No key is given, so the disguise goes under voile:impersonation, as the query on the
        // next line reports.
        assertEquals("Disguised 1 player(s) as Bob.", run("impersonate disguise as Bob"));
        assertEquals("Alice is disguised as Bob for voile:impersonation.", run("impersonate query"));
        assertTrue(run("look Alice").startsWith("The client shows Alice as Bob (display Bob, tab list Bob, profile Bob), skin minecraft:skins/bob, cape minecraft:capes/bob, elytra minecraft:elytra/bob"));
        // The disguise changes only what the client is shown; the server-side name read through
        // m_7755_ stays Alice.
        assertEquals("Alice", player("Alice").m_7755_().getString());
        assertEquals("Cleared disguise for 1 player(s).", run("impersonate clear"));
        assertTrue(run("look Alice").startsWith("The client shows Alice as Alice (display Alice, tab list none, profile Alice), skin minecraft:skins/alice"));
        // A query on a player with no disguise returns 0 from runCommand instead of a count.
        assertEquals(0, server.runCommand(player("Alice"), "impersonate query"));
    }

    @Test
    void keysAndTargetsAreKeptApart() {
        start("Alice", "Bob", "Carol");
        run("impersonate disguise as Bob");
        // @a covers all three players, Carol herself included, so the count is 3 under the new key
        // test:hat.
        assertEquals(3, server.runCommand(player("Alice"), "impersonate disguise @a as Carol test:hat"));
        // Clearing Bob under test:hat must leave Alice's test:hat disguise and her default-key
        // disguise untouched, as the next three lines check.
        assertEquals(1, server.runCommand(player("Alice"), "impersonate clear targets Bob key test:hat"));
        assertEquals("Bob is not disguised for test:hat.", run("impersonate query Bob test:hat"));
        assertEquals("Alice is disguised as Carol for test:hat.", run("impersonate query Alice test:hat"));
        assertEquals("Alice is disguised as Bob for voile:impersonation.", run("impersonate query"));
    }

    @Test
    void refusals() {
        start("Alice", "Bob");
        // Alice can run this line, but Bob gets the dispatcher's unknown-command message, so the
        // command is withheld from him before any argument is parsed.
        assertEquals("Unknown or incomplete command: impersonate disguise as Alice", run("Bob", "impersonate disguise as Alice"));
        assertEquals("That player does not exist", run("impersonate disguise as Nobody"));
        // Neither failed attempt leaves a disguise behind.
        assertEquals("Alice is not disguised for voile:impersonation.", run("impersonate query"));
    }

    @Test
    void disguiseSurvivesLogoutAndRespawnAndReachesLaterPlayers() {
        start("Alice", "Bob");
        // The UUID is read before the logout because the packet checked at the end is compared by
        // it.
        UUID alice = player("Alice").m_20148_();
        run("impersonate disguise as Bob");
        run("leave");
        run("Bob", "join Alice");
        run("hurt Alice 100 generic");
        run("respawn");
        assertEquals("Alice is disguised as Bob for voile:impersonation.", run("impersonate query"));
        run("join Carol");
        // Carol joins only after the disguise was set, yet she must receive a packet equal to one
        // built from Alice's UUID, the default key and Bob's profile.
        assertTrue(player("Carol").receivedPackets.contains(new ImpersonationSyncPacket(alice, Voile.IMPERSONATION_KEY, player("Bob").m_36316_())));
    }

    @Test
    void syncPacketRoundTrip() {
        // Both a real profile and null are round-tripped, so encode and decode must also carry a
        // missing profile.
        for (GameProfile profile : new GameProfile[] {new GameProfile(UUID.randomUUID(), "Bob"), null}) {
            ImpersonationSyncPacket packet = new ImpersonationSyncPacket(UUID.randomUUID(), new ResourceLocation("test:hat"), profile);
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            ImpersonationSyncPacket.encode(packet, buffer);
            // Equality after decode shows that every field was written and read back in the same
            // order.
            assertEquals(packet, ImpersonationSyncPacket.decode(buffer));
        }
    }
}
