// Stand-in for Minecraft's PlayerInfo.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

import java.util.*;

public class PlayerInfo {
    private final GameProfile f_105298_;
    private Component tabListDisplayName;

    public PlayerInfo(GameProfile profile, boolean secureChatEnforced) { this.f_105298_ = profile; }

    public GameProfile m_105312_() { return f_105298_; }
    public Component m_105342_() { return tabListDisplayName; }
    public ResourceLocation m_105337_() { return texture("skins/"); }
    public ResourceLocation m_105338_() { return texture("capes/"); }
    public ResourceLocation m_105339_() { return texture("elytra/"); }
    public String m_105336_() { return (f_105298_.getId().hashCode() & 1) == 1 ? "slim" : "default"; }

    /**
     * Builds a location from the name, where Minecraft uses the skin loaded from the profile's
     * textures.
     */
    private ResourceLocation texture(String folder) {
        return new ResourceLocation(folder + f_105298_.getName().toLowerCase(Locale.ROOT));
    }
}
