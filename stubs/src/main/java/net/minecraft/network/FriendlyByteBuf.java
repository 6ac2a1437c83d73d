// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

import java.io.*;
import java.util.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> { T run() throws IOException; }

    private <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bytes written after the first read are never seen, unlike in Minecraft's buffer.
     */
    private DataInputStream in() {
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        }
        return in;
    }

    public void writeInt(int value) { io(() -> { out.writeInt(value); return null; }); }
    public int readInt() { return io(() -> in().readInt()); }
    public void writeBoolean(boolean value) { io(() -> { out.writeBoolean(value); return null; }); }
    public boolean readBoolean() { return io(() -> in().readBoolean()); }
    /**
     * Uses Java's modified UTF-8 with a two-byte length, not Minecraft's var-int-prefixed UTF-8
     * with a length cap.
     */
    public void m_130070_(String value) { io(() -> { out.writeUTF(value); return null; }); }
    public String m_130277_() { return io(() -> in().readUTF()); }
    public void m_130085_(ResourceLocation value) { m_130070_(value.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    public void m_130077_(UUID value) {
        io(() -> {
            out.writeLong(value.getMostSignificantBits());
            out.writeLong(value.getLeastSignificantBits());
            return null;
        });
    }

    public UUID m_130259_() { return io(() -> new UUID(in().readLong(), in().readLong())); }

    public void m_130079_(CompoundTag tag) {
        io(() -> {
            out.writeByte(tag == null ? 0 : 10);
            if (tag != null) {
                tag.m_6434_(out);
            }
            return null;
        });
    }

    public CompoundTag m_130260_() {
        return io(() -> {
            byte type = in().readByte();
            return type == 0 ? null : (CompoundTag) Tag.read(type, in());
        });
    }
}
