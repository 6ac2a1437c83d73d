package net.galvera;

import com.google.gson.JsonParser;

import io.github.edwinmindcraft.apoli.common.ApoliCommon;

import host.Host;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Tests run the mods in the stand-in host: a new server per test, lines run as players, powers given
 * as JSON (single quotes allowed).
 */
public abstract class HostTest {
    protected MinecraftServer server;

    protected ServerPlayer start(String... players) {
        server = Host.start(players);
        return player(players[0]);
    }

    protected ServerPlayer player(String name) {
        return server.getPlayer(name);
    }

    /** Runs the line as the player and returns the last thing the player was told. */
    protected String run(String player, String line) {
        ServerPlayer target = player(player);
        target.chat.clear();
        Host.run(player, line);
        return target.chat.isEmpty() ? null : target.chat.get(target.chat.size() - 1);
    }

    /** Loads a power from JSON and grants it to the player. */
    protected void grant(String player, String id, String json) {
        ApoliCommon.loadPower(new ResourceLocation(id), JsonParser.parseString(json));
        run(player, "power grant " + player + " " + id);
    }
}
