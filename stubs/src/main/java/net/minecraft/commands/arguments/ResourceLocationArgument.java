// Stand-in for Minecraft's ResourceLocationArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;

public final class ResourceLocationArgument {
    private ResourceLocationArgument() { }

    public static ArgumentType<ResourceLocation> m_106984_() {
        return word -> {
            ResourceLocation id = ResourceLocation.m_135820_(word);
            if (id == null) {
                throw new CommandSyntaxException("Invalid ID: " + word);
            }
            return id;
        };
    }

    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }
}
