package net.galvera;

import host.Host;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Tests run the mods in the stand-in host: a new server per test, lines run as players as on the
 * host's input, powers given as JSON (single quotes allowed).
 */
public abstract class HostTest {
    protected MinecraftServer server;
    private String first;

    protected ServerPlayer start(String... players) {
        server = Host.start(players);
        first = players[0];
        return player(first);
    }

    protected ServerPlayer player(String name) {
        return server.getPlayer(name);
    }

    /** Runs the line as the player and returns the last message the player got from it, or null. */
    protected String run(String player, String line) {
        ServerPlayer target = player(player);
        int seen = target.chat.size();
        Host.run(player, line);
        return target.chat.size() > seen ? target.chat.get(target.chat.size() - 1) : null;
    }

    /** Runs the line as the first player. */
    protected String run(String line) {
        return run(first, line);
    }

    /** Defines a power from JSON and grants it to the player. */
    protected void grant(String player, String id, String json) {
        run(player, "power define " + id + " " + json);
        run(player, "power grant " + player + " " + id);
    }
}
