/*
 * Defines the server command "impersonate", which disguises the sender or selected players as a
 * game profile, clears that disguise, or reports it. Each disguise is stored per player through
 * Impersonator under a ResourceLocation key. Every branch that leaves out the key falls back to
 * Voile.IMPERSONATION_KEY. The executors all follow one pattern: resolve the arguments, loop over
 * the players calling Impersonator, send a feedback message, and return a count that Brigadier
 * reports as the command result.
 */
package net.galvera.voile.command;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.impersonate.Impersonator;

public final class ImpersonateCommand {

    private ImpersonateCommand() {
    }

    /**
     * Forge event entry point; it only forwards the dispatcher, so the same tree can also be built
     * on any other dispatcher.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    /**
     * Tree shape: "disguise as <disguise> [<key>]" acts on the sender, "disguise <targets> as
     * <disguise> [<key>]" acts on the selected players, "clear", "clear key <key>" and "clear
     * targets <targets> [key <key>]" remove disguises, and "query [<target> [<key>]]" reports one
     * player. The single requires check sits on the root, so it gates every branch at once.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("impersonate")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("disguise")
                        .then(Commands.m_82127_("as")
                                .then(Commands.m_82129_("disguise", GameProfileArgument.m_94584_())
                                        .executes(context -> disguiseSelf(context, Voile.IMPERSONATION_KEY))
                                        .then(Commands.m_82129_("key", ResourceLocationArgument.m_106984_())
                                                .executes(context -> disguiseSelf(context, ResourceLocationArgument.m_107011_(context, "key"))))
                                ))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82127_("as")
                                        .then(Commands.m_82129_("disguise", GameProfileArgument.m_94584_())
                                                .executes(context -> disguiseTargets(context, Voile.IMPERSONATION_KEY))
                                                .then(Commands.m_82129_("key", ResourceLocationArgument.m_106984_())
                                                        .executes(context -> disguiseTargets(context, ResourceLocationArgument.m_107011_(context, "key"))))
                                        ))))
                .then(Commands.m_82127_("clear")
                        .executes(context -> clearSelf(context, Voile.IMPERSONATION_KEY))
                        .then(Commands.m_82127_("key")
                                .then(Commands.m_82129_("key", ResourceLocationArgument.m_106984_())
                                        .executes(context -> clearSelf(context, ResourceLocationArgument.m_107011_(context, "key")))))
                        .then(Commands.m_82127_("targets")
                                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                        .executes(context -> clearTargets(context, Voile.IMPERSONATION_KEY))
                                        .then(Commands.m_82127_("key")
                                                .then(Commands.m_82129_("key", ResourceLocationArgument.m_106984_())
                                                        .executes(context -> clearTargets(context, ResourceLocationArgument.m_107011_(context, "key"))))))))
                .then(Commands.m_82127_("query")
                        .executes(context -> query(context, context.getSource().m_81375_(), Voile.IMPERSONATION_KEY))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> query(context, EntityArgument.m_91474_(context, "target"), Voile.IMPERSONATION_KEY))
                                .then(Commands.m_82129_("key", ResourceLocationArgument.m_106984_())
                                        .executes(context -> query(context, EntityArgument.m_91474_(context, "target"), ResourceLocationArgument.m_107011_(context, "key"))))))
        );
    }

    private static int disguiseSelf(CommandContext<CommandSourceStack> context, ResourceLocation key) throws CommandSyntaxException {
        return disguise(context, GameProfileArgument.m_94590_(context, "disguise"), List.of(context.getSource().m_81375_()), key);
    }

    private static int disguiseTargets(CommandContext<CommandSourceStack> context, ResourceLocation key) throws CommandSyntaxException {
        return disguise(context, GameProfileArgument.m_94590_(context, "disguise"), EntityArgument.m_91477_(context, "targets"), key);
    }

    /**
     * Only the first profile the argument resolves to is used, even when it matches several, and
     * every player gets that same profile under key. The result is the player count, so three
     * selected players give 3. The feedback call passes true here and in clear, while query passes
     * false.
     */
    private static int disguise(CommandContext<CommandSourceStack> context, Collection<GameProfile> disguises, Collection<ServerPlayer> players, ResourceLocation key) throws CommandSyntaxException {
        GameProfile disguise = disguises.iterator().next();
        for (ServerPlayer player : players) {
            Impersonator.get(player).impersonate(key, disguise);
        }

        context.getSource().m_288197_(() -> Component.m_237113_("Disguised " + players.size() + " player(s) as " + disguise.getName() + "."), true);
        return players.size();
    }

    private static int clearSelf(CommandContext<CommandSourceStack> context, ResourceLocation key) throws CommandSyntaxException {
        return clear(context, List.of(context.getSource().m_81375_()), key);
    }

    private static int clearTargets(CommandContext<CommandSourceStack> context, ResourceLocation key) throws CommandSyntaxException {
        return clear(context, EntityArgument.m_91477_(context, "targets"), key);
    }

    /**
     * The count returned is the number of players processed, e.g. 2 for two targets, whether or
     * not either had a disguise under key, because the outcome of stopImpersonation is not
     * checked.
     */
    private static int clear(CommandContext<CommandSourceStack> context, Collection<ServerPlayer> players, ResourceLocation key) {
        for (ServerPlayer player : players) {
            Impersonator.get(player).stopImpersonation(key);
        }

        context.getSource().m_288197_(() -> Component.m_237113_("Cleared disguise for " + players.size() + " player(s)."), true);
        return players.size();
    }

    /**
     * Returns 1 when getImpersonatedProfile gives a profile for key and 0 when it gives null, so
     * the numeric result alone tells a caller whether the target is disguised. Both messages name
     * the key that was checked.
     */
    private static int query(CommandContext<CommandSourceStack> context, ServerPlayer target, ResourceLocation key) {
        GameProfile value = Impersonator.get(target).getImpersonatedProfile(key);
        if (value == null) {
            context.getSource().m_288197_(() -> Component.m_237113_(target.m_36316_().getName() + " is not disguised for " + key + "."), false);
        } else {
            context.getSource().m_288197_(() -> Component.m_237113_(target.m_36316_().getName() + " is disguised as " + value.getName() + " for " + key + "."), false);
        }

        return value == null ? 0 : 1;
    }
}
