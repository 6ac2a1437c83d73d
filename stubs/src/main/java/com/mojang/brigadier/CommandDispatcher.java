// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
    private CommandSyntaxException error;

    private record Match<S>(Command<S> command, Map<String, Object> arguments) { }

    /**
     * Registration returns nothing here, while Brigadier returns the built command node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        error = null;
        // Input is split on runs of spaces and each word fills one node, so quoted or multi-word
        // arguments cannot parse here as they can with Brigadier's reader.
        Match<S> match = find(roots, input.trim().split(" +"), 0, source, new HashMap<>());
        if (match == null) {
            throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return match.command().run(new CommandContext<>(source, match.arguments()));
    }

    private Match<S> find(List<ArgumentBuilder<S, ?>> nodes, String[] words, int index, S source, Map<String, Object> arguments) {
        for (ArgumentBuilder<S, ?> node : nodes) {
            Object value = null;
            try {
                value = node.getRequirement().test(source) ? node.match(words[index]) : null;
            } catch (CommandSyntaxException e) {
                error = e;
            }
            if (value == null) {
                continue;
            }
            Map<String, Object> parsed = new HashMap<>(arguments);
            if (node.getName() != null) {
                parsed.put(node.getName(), value);
            }
            Match<S> match = index + 1 < words.length ? find(node.getArguments(), words, index + 1, source, parsed)
                    : node.getCommand() == null ? null : new Match<>(node.getCommand(), parsed);
            if (match != null) {
                return match;
            }
        }
        return null;
    }
}
