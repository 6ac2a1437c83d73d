/*
 * Replaces a player's name and display name with the name of the profile stored under
 * IMPERSONATION_KEY. Both injections use the same guards. They do nothing unless m_5776_ on the
 * player's level is true, or when there is no usable profile name. Otherwise they return a literal
 * component holding only that name.
 */
package net.galvera.voile.mixin.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.impersonate.Impersonator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerImpersonationNameMixin {
    @Inject(method = "getName", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedName(CallbackInfoReturnable<Component> cir) {
        var self = (Player) (Object) this;
        if (!self.m_9236_().m_5776_()) {
            return;
        }
        var impersonator = Impersonator.get(self);
        var profile = impersonator.getImpersonatedProfile(Voile.IMPERSONATION_KEY);
        // A null profile, a null name or a whitespace-only name such as "  " leaves the vanilla
        // name in place, so an empty disguise never blanks out the player.
        if (profile == null || profile.getName() == null || profile.getName().isBlank()) {
            return;
        }
        cir.setReturnValue(Component.m_237113_(profile.getName()));
    }

    @Inject(method = "getDisplayName", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedDisplayName(CallbackInfoReturnable<Component> cir) {
        var self = (Player) (Object) this;
        if (!self.m_9236_().m_5776_()) {
            return;
        }
        var impersonator = Impersonator.get(self);
        var profile = impersonator.getImpersonatedProfile(Voile.IMPERSONATION_KEY);
        if (profile == null || profile.getName() == null || profile.getName().isBlank()) {
            return;
        }
        // The display name is built from the bare profile name, so it carries only that literal
        // text and none of the vanilla display name's extra content.
        cir.setReturnValue(Component.m_237113_(profile.getName()));
    }
}
