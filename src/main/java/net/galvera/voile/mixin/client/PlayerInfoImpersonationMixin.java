/*
 * Makes a PlayerInfo entry report a disguised identity. getProfile and getTabListDisplayName pass
 * the stored profile to ImpersonationClientHelper.getEditedProfile and treat the same instance
 * coming back as "unchanged". The four texture and model getters instead look up a disguise
 * PlayerInfo by the stored profile's UUID and forward its values. In each case a miss lets the
 * vanilla method run.
 */
package net.galvera.voile.mixin.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.galvera.voile.compat.impersonate.ImpersonationClientHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerInfo.class)
public class PlayerInfoImpersonationMixin {
    /**
     * Reading the stored field directly rather than calling getProfile keeps the override below
     * from passing an already edited profile back into the helper.
     */
    @Shadow
    @Final
    private GameProfile f_105298_;

    @Inject(method = "getProfile", at = @At("HEAD"), cancellable = true)
    private void voile$getEditedProfile(CallbackInfoReturnable<GameProfile> cir) {
        var edited = ImpersonationClientHelper.getEditedProfile(this.f_105298_);
        // Reference comparison is deliberate: returning the same instance is the helper's signal
        // that nothing changed, so even an equal but distinct copy is returned.
        if (edited != this.f_105298_) {
            cir.setReturnValue(edited);
        }
    }

    @Inject(method = "getTabListDisplayName", at = @At("HEAD"), cancellable = true)
    private void voile$getEditedTabName(CallbackInfoReturnable<Component> cir) {
        var edited = ImpersonationClientHelper.getEditedProfile(this.f_105298_);
        // Nothing is replaced when the profile is unchanged or the edited one has a null name;
        // unlike the name mixin, a blank name is still shown.
        if (edited == this.f_105298_ || edited.getName() == null) {
            return;
        }
        cir.setReturnValue(Component.m_237113_(edited.getName()));
    }

    @Inject(method = "getSkinLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedSkin(CallbackInfoReturnable<ResourceLocation> cir) {
        // The lookup uses this entry's real UUID, so it finds the disguise set for the player this
        // entry belongs to.
        var playerInfo = ImpersonationClientHelper.getDisguisedPlayerInfo(this.f_105298_.getId());
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105337_());
        }
    }

    @Inject(method = "getCapeLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedCape(CallbackInfoReturnable<ResourceLocation> cir) {
        var playerInfo = ImpersonationClientHelper.getDisguisedPlayerInfo(this.f_105298_.getId());
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105338_());
        }
    }

    @Inject(method = "getElytraLocation", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedElytra(CallbackInfoReturnable<ResourceLocation> cir) {
        var playerInfo = ImpersonationClientHelper.getDisguisedPlayerInfo(this.f_105298_.getId());
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105339_());
        }
    }

    @Inject(method = "getModelName", at = @At("HEAD"), cancellable = true)
    private void voile$getDisguisedModel(CallbackInfoReturnable<String> cir) {
        var playerInfo = ImpersonationClientHelper.getDisguisedPlayerInfo(this.f_105298_.getId());
        if (playerInfo != null) {
            cir.setReturnValue(playerInfo.m_105336_());
        }
    }
}
