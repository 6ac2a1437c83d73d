// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte m_7060_();

    void m_6434_(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 8 -> StringTag.m_129297_(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            // Only string, list and compound types load here, unlike Minecraft.
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
