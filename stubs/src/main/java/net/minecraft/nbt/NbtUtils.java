// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import com.mojang.authlib.*;

import java.util.*;

public final class NbtUtils {
    private NbtUtils() { }

    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.m_128425_("Name", 8) ? tag.m_128461_("Name") : null;
        // Id is read as a string here, while Minecraft stores it as an int-array UUID.
        UUID id = tag.m_128425_("Id", 8) ? UUID.fromString(tag.m_128461_("Id")) : null;
        if (name == null && id == null) {
            return null;
        }
        GameProfile profile = new GameProfile(id, name);
        CompoundTag properties = tag.m_128469_("Properties");
        properties.m_128431_().forEach(key -> profile.getProperties().put(key, properties.m_128461_(key)));
        return profile;
    }

    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        if (profile.getName() != null) {
            tag.m_128359_("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.m_128359_("Id", profile.getId().toString());
        }
        CompoundTag properties = new CompoundTag();
        profile.getProperties().forEach(properties::m_128359_);
        tag.m_128365_("Properties", properties);
        return tag;
    }
}
