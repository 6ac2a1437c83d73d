// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public interface Holder<T> {
    boolean m_203633_();

    T m_203334_();

    static <T> Holder<T> m_205709_(T value) {
        return new Holder<>() {
            // A null value reports unbound in this stub, unlike Minecraft, where a direct holder
            // always reports bound.
            @Override public boolean m_203633_() { return value != null; }
            @Override public T m_203334_() { return value; }
        };
    }
}
