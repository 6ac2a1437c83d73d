/*
 * Exposes PlayerInfo's stored profile field directly, so other code can read the unedited profile
 * even though PlayerInfoImpersonationMixin overrides getProfile.
 */
package net.galvera.voile.mixin.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.PlayerInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PlayerInfo.class)
public interface PlayerInfoAccessor {
    @Accessor("profile")
    GameProfile voile$getActualProfile();
}
