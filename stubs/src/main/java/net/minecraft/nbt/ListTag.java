// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * A negative index throws here, while Minecraft returns an empty tag for any out-of-range
     * index.
     */
    public CompoundTag m_128728_(int index) {
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public byte elementType() { return isEmpty() ? 0 : get(0).m_7060_(); }

    @Override public byte m_7060_() { return 9; }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(elementType());
        out.writeInt(size());
        for (Tag tag : this) {
            tag.m_6434_(out);
        }
    }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) {
            list.add(Tag.read(type, in));
        }
        return list;
    }
}
