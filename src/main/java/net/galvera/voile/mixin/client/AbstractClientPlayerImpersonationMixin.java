/*
 * Makes a client player's skin, cape, elytra texture and model name come from another player's
 * PlayerInfo while an impersonation is set. Each of the four injected getters runs at the head of
 * the vanilla method and calls voile$getDisguisedPlayerInfo. Only a non-null result cancels the
 * vanilla call, and the value then comes from that info. A null result lets the vanilla method
 * return the player's own value.
 */
package net.galvera.voile.mixin.client;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.galvera.voile.Voile;
import net.galvera.voile.compat.impersonate.ImpersonationClientHelper;
import net.galvera.voile.compat.impersonate.Impersonator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public class AbstractClientPlayerImpersonationMixin {
    /**
     * HEAD plus cancellable lets the injection replace the whole vanilla result; not calling
     * setReturnValue leaves vanilla to run unchanged.
     */
    @Inject(method = "getSkinTextureLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedSkin(CallbackInfoReturnable<ResourceLocation> cir) {
        var playerInfo = voile$getDisguisedPlayerInfo();
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105337_());
        }
    }

    @Inject(method = "getCloakTextureLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedCape(CallbackInfoReturnable<ResourceLocation> cir) {
        var playerInfo = voile$getDisguisedPlayerInfo();
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105338_());
        }
    }

    @Inject(method = "getElytraTextureLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedElytra(CallbackInfoReturnable<ResourceLocation> cir) {
        var playerInfo = voile$getDisguisedPlayerInfo();
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105339_());
        }
    }

    @Inject(method = "getModelName", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedModel(CallbackInfoReturnable<String> cir) {
        var playerInfo = voile$getDisguisedPlayerInfo();
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105336_());
        }
    }

    @Unique
    private PlayerInfo voile$getDisguisedPlayerInfo() {
        // The mixin class is not a subtype of AbstractClientPlayer to the compiler, so the cast
        // goes through Object; at runtime this is the player.
        var player = (AbstractClientPlayer) (Object) this;
        var disguisedProfile = Impersonator.get(player).getImpersonatedProfile(Voile.IMPERSONATION_KEY);
        // The helper gets the profile stored under IMPERSONATION_KEY and this player's own UUID;
        // every getter above treats a null return as no disguise.
        return ImpersonationClientHelper.getPlayerInfo(disguisedProfile, player.m_20148_());
    }
}
