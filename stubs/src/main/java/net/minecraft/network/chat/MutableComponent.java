// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private ChatFormatting style;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        // Replaces any earlier formatting, while Minecraft merges it into the style.
        this.style = formatting;
        return this;
    }

    @Override public String getString() { return text != null ? text : Language.m_128107_().m_6834_(key); }
}
