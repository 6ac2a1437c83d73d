// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;

import java.util.*;

public final class EntityArgument {
    private record Selector(String text, boolean single) { }

    private EntityArgument() { }

    public static ArgumentType<Object> m_91470_() { return word -> new Selector(word, false); }
    public static ArgumentType<Object> m_91466_() { return word -> new Selector(word, true); }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Selector selector = context.getArgument(name, Selector.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players = source.m_81377_().getPlayers();
        // Accepts only @s, @a or a player name ignoring case; Minecraft selectors also take @p,
        // @r, @e and bracketed filters.
        List<ServerPlayer> found = switch (selector.text()) {
            case "@s" -> List.of(source.m_81375_());
            case "@a" -> players;
            default -> players.stream().filter(player -> player.m_6302_().equalsIgnoreCase(selector.text())).toList();
        };
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        if (selector.single() && found.size() > 1) {
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        }
        return found;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return m_91477_(context, name).iterator().next();
    }
}
