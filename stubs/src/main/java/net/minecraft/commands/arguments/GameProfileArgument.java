// Stand-in for Minecraft's GameProfileArgument.
package net.minecraft.commands.arguments;

import com.mojang.authlib.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;

import java.util.*;

public final class GameProfileArgument {
    private record Name(String text) { }

    private GameProfileArgument() { }

    /**
     * Takes one name only; Minecraft's argument also takes selectors for several players.
     */
    public static ArgumentType<Object> m_94584_() { return Name::new; }

    public static Collection<GameProfile> m_94590_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        GameProfile profile = context.getSource().m_81377_().getProfile(context.getArgument(name, Name.class).text());
        if (profile == null) {
            throw new CommandSyntaxException("That player does not exist");
        }
        return List.of(profile);
    }
}
