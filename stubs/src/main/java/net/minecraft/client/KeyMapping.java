// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {
    private final String name;
    private final String category;

    /**
     * Ignores type and key, which Minecraft keeps as the default binding.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.category = category;
    }

    public String m_90860_() { return name; }
    public String m_90858_() { return category; }
}
