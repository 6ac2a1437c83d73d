/*
 * Client-side lookups that use the impersonations stored in Impersonator under
 * Voile.IMPERSONATION_KEY. getEditedProfile renames a profile to the impersonated name.
 * getDisguisedPlayerInfo reads the stored profile for a player id and hands it to getPlayerInfo,
 * which searches the connection's PlayerInfo entries by their actual, unedited profiles.
 */
package net.galvera.voile.compat.impersonate;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.galvera.voile.Voile;
import net.galvera.voile.mixin.client.PlayerInfoAccessor;

public final class ImpersonationClientHelper {

    private ImpersonationClientHelper() {
    }

    public static GameProfile getEditedProfile(GameProfile actualProfile) {
        // A profile without an id can't be looked up in the impersonation store, so it comes back
        // unchanged.
        if (actualProfile == null || actualProfile.getId() == null) {
            return actualProfile;
        }

        GameProfile impersonatedProfile = Impersonator.getImpersonatedProfile(actualProfile.getId(), Voile.IMPERSONATION_KEY);
        return Impersonator.createEditedProfile(actualProfile, impersonatedProfile);
    }

    public static PlayerInfo getDisguisedPlayerInfo(UUID playerId) {
        if (playerId == null) {
            return null;
        }

        GameProfile impersonatedProfile = Impersonator.getImpersonatedProfile(playerId, Voile.IMPERSONATION_KEY);
        return getPlayerInfo(impersonatedProfile, playerId);
    }

    public static PlayerInfo getPlayerInfo(GameProfile profile, UUID excludedPlayerId) {
        if (profile == null) {
            return null;
        }

        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        if (connection == null) {
            return null;
        }

        // Each entry is matched by its actual profile from the accessor, so an entry whose shown
        // profile was already edited is still found by its real identity. The excluded id's entry
        // is skipped, so a disguised player never resolves to their own entry.
        for (PlayerInfo info : connection.m_105142_()) {
            GameProfile actualProfile = ((PlayerInfoAccessor) info).voile$getActualProfile();
            if (actualProfile == null || (actualProfile.getId() != null && actualProfile.getId().equals(excludedPlayerId))) {
                continue;
            }
            if (matches(profile, actualProfile)) {
                return info;
            }
        }

        return null;
    }

    /**
     * An id match wins first; otherwise names are compared ignoring case, so an expected profile
     * named abc matches an entry named ABC.
     */
    private static boolean matches(GameProfile expected, GameProfile actual) {
        if (expected.getId() != null && actual.getId() != null && expected.getId().equals(actual.getId())) {
            return true;
        }
        return expected.getName() != null
                && actual.getName() != null
                && expected.getName().equalsIgnoreCase(actual.getName());
    }
}
