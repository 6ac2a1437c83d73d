// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }

    protected PlayerInfo m_108558_() { return Minecraft.m_91087_().m_91403_().m_104949_(m_20148_()); }

    public ResourceLocation m_108560_() {
        PlayerInfo info = m_108558_();
        // Falls back to one fixed skin, where Minecraft picks a default by UUID.
        return info == null ? new ResourceLocation("textures/entity/player/wide/steve.png") : info.m_105337_();
    }

    public ResourceLocation m_108561_() {
        PlayerInfo info = m_108558_();
        return info == null ? null : info.m_105338_();
    }

    public ResourceLocation m_108562_() {
        PlayerInfo info = m_108558_();
        return info == null ? null : info.m_105339_();
    }

    public String m_108564_() {
        PlayerInfo info = m_108558_();
        return info == null ? "default" : info.m_105336_();
    }
}
