// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.*;
import net.minecraft.world.level.*;

import java.util.*;

public class ClientLevel extends Level {
    @Override public boolean m_5776_() { return true; }

    @Override
    public List<AbstractClientPlayer> m_6907_() {
        return entities.stream().filter(AbstractClientPlayer.class::isInstance).map(AbstractClientPlayer.class::cast).toList();
    }
}
