// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;

import java.util.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    /**
     * Starts with a level already set, where Minecraft's level is null until a world is joined.
     */
    public ClientLevel f_91073_ = new ClientLevel();
    private ClientPacketListener connection = new ClientPacketListener();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ClientPacketListener m_91403_() { return connection; }

    public void reset() {
        f_91073_ = new ClientLevel();
        connection = new ClientPacketListener();
    }

    public void addPlayer(GameProfile profile) {
        connection.players.put(profile.getId(), new PlayerInfo(profile, false));
        f_91073_.m_7967_(new RemotePlayer(f_91073_, profile));
    }

    public void removePlayer(UUID id) {
        connection.players.remove(id);
        f_91073_.entities.removeIf(entity -> entity.m_20148_().equals(id));
    }
}
