// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String m_7916_) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    @Override public byte m_7060_() { return 8; }
    @Override public void m_6434_(DataOutput out) throws IOException { out.writeUTF(m_7916_); }
}
