// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key f_84822_ = new Key(-1);

    private InputConstants() { }

    /**
     * Only KEYSYM here; Minecraft's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }

    public record Key(int m_84873_) { }
}
