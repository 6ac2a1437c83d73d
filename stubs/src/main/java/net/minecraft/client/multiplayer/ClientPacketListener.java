// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.*;

public class ClientPacketListener {
    public final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    public Collection<PlayerInfo> m_105142_() { return players.values(); }
    public PlayerInfo m_104949_(UUID id) { return players.get(id); }
}
