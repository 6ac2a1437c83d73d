/*
 * Tracks, per player UUID, the game profile a player shows under each ResourceLocation key, in one
 * static concurrent map shared by all instances. Instance methods wrap a player; after changing
 * the map they write that player's entries to its persistent NBT and pass the change to
 * VoileNetwork.syncImpersonation, both only when the player is a ServerPlayer. The static setters
 * and clear change the map without saving or syncing, so their callers must do that themselves.
 * load replaces a player's entries from NBT and save writes them back.
 */
package net.galvera.voile.compat.impersonate;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.galvera.voile.network.VoileNetwork;

public final class Impersonator {

    private static final String PERSISTENCE_KEY = "VoileImpersonations";
    private static final String KEY_KEY = "Key";
    private static final String PROFILE_KEY = "Profile";
    /**
     * Keyed by player UUID, then by impersonation key. Inner maps are concurrent as well, and
     * removal drops an inner map once it is empty.
     */
    private static final Map<UUID, Map<ResourceLocation, GameProfile>> IMPERSONATIONS = new ConcurrentHashMap<>();

    /**
     * get creates a new instance on each call. It holds no impersonation data, only the player,
     * whose id keys the map and who is used for the server-side save and sync.
     */
    private final Player player;
    private final UUID playerId;

    private Impersonator(Player player) {
        this.player = player;
        this.playerId = player.m_20148_();
    }

    public static Impersonator get(Player player) {
        return new Impersonator(player);
    }

    public boolean isImpersonating() {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.get(this.playerId);
        return profiles != null && !profiles.isEmpty();
    }

    /**
     * A null profile means drop that key. The map is updated before save, so the written NBT
     * already holds the new entry.
     */
    public void impersonate(ResourceLocation key, GameProfile profile) {
        if (profile == null) {
            this.stopImpersonation(key);
            return;
        }
        setImpersonation(this.playerId, key, profile);
        this.save();
        this.sync(key, profile);
    }

    public void stopImpersonation(ResourceLocation key) {
        // Save and sync run only when something was actually removed, so stopping an absent key
        // sends nothing.
        if (removeImpersonation(this.playerId, key)) {
            this.save();
            this.sync(key, null);
        }
    }

    public void stopImpersonations() {
        // The whole inner map is taken out in one step; after one save, syncImpersonation is
        // called with null for each key it held.
        Map<ResourceLocation, GameProfile> removed = IMPERSONATIONS.remove(this.playerId);
        if (removed == null || removed.isEmpty()) {
            return;
        }
        this.save();
        removed.keySet().forEach(key -> this.sync(key, null));
    }

    public GameProfile getImpersonatedProfile() {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.get(this.playerId);
        // With several keys, this returns whichever entry the concurrent inner map yields first,
        // which is not tied to insertion order.
        return profiles == null ? null : profiles.values().stream().findFirst().orElse(null);
    }

    public GameProfile getImpersonatedProfile(ResourceLocation key) {
        return getImpersonatedProfile(this.playerId, key);
    }

    public static GameProfile getImpersonatedProfile(UUID playerId, ResourceLocation key) {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.get(playerId);
        return profiles == null ? null : profiles.get(key);
    }

    public static Map<ResourceLocation, GameProfile> getImpersonatedProfiles(UUID playerId) {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.get(playerId);
        // Returns a HashMap copy, so later changes to the live map don't show through; the empty
        // case is immutable, so callers must not add to the result.
        return profiles == null ? Map.of() : new HashMap<>(profiles);
    }

    public static void setImpersonation(UUID playerId, ResourceLocation key, GameProfile profile) {
        if (profile == null) {
            removeImpersonation(playerId, key);
            return;
        }
        // compute puts under the outer map's lock, so a racing removal can't drop the inner map
        // between fetching it and the put.
        IMPERSONATIONS.compute(playerId, (ignored, profiles) -> {
            Map<ResourceLocation, GameProfile> held = profiles == null ? new ConcurrentHashMap<>() : profiles;
            held.put(key, profile);
            return held;
        });
    }

    public static boolean removeImpersonation(UUID playerId, ResourceLocation key) {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.get(playerId);
        if (profiles == null) {
            return false;
        }

        GameProfile removed = profiles.remove(key);
        // The inner map is dropped only if, under the outer map's lock, the one in place is still
        // empty, so a map that load or a setter has just filled survives.
        if (profiles.isEmpty()) {
            IMPERSONATIONS.computeIfPresent(playerId, (ignored, current) -> current.isEmpty() ? null : current);
        }
        return removed != null;
    }

    /**
     * Removes every entry for the player without save or sync and returns a copy of their keys, so
     * the caller can send the clearing updates itself.
     */
    public static Set<ResourceLocation> clear(UUID playerId) {
        Map<ResourceLocation, GameProfile> profiles = IMPERSONATIONS.remove(playerId);
        return profiles == null ? Set.of() : new HashSet<>(profiles.keySet());
    }

    public static Map<UUID, Map<ResourceLocation, GameProfile>> snapshot() {
        Map<UUID, Map<ResourceLocation, GameProfile>> snapshot = new HashMap<>();
        // Each inner map is copied, so the snapshot doesn't change when the live maps do.
        IMPERSONATIONS.forEach((playerId, profiles) -> snapshot.put(playerId, new HashMap<>(profiles)));
        return snapshot;
    }

    public static void load(ServerPlayer player) {
        Map<ResourceLocation, GameProfile> loaded = readImpersonations(player.getPersistentData());
        // Nothing readable in NBT removes the player's entry instead of storing an empty map, in
        // line with removeImpersonation dropping emptied maps.
        if (loaded.isEmpty()) {
            IMPERSONATIONS.remove(player.m_20148_());
            return;
        }
        // put replaces whatever the player had, so entries set before load and not yet saved are
        // discarded.
        IMPERSONATIONS.put(player.m_20148_(), new ConcurrentHashMap<>(loaded));
    }

    public static void save(ServerPlayer player) {
        writeImpersonations(player.getPersistentData(), getImpersonatedProfiles(player.m_20148_()));
    }

    public static GameProfile createEditedProfile(GameProfile actualProfile, GameProfile impersonatedProfile) {
        if (actualProfile == null || impersonatedProfile == null || impersonatedProfile.getName() == null) {
            return actualProfile;
        }

        GameProfile editedProfile = new GameProfile(actualProfile.getId(), impersonatedProfile.getName());
        // only the name is taken from the impersonated profile; the actual profile's properties are kept
        editedProfile.getProperties().putAll(actualProfile.getProperties());
        return editedProfile;
    }

    private void sync(ResourceLocation key, GameProfile profile) {
        if (this.player instanceof ServerPlayer serverPlayer) {
            VoileNetwork.syncImpersonation(serverPlayer, key, profile);
        }
    }

    private void save() {
        if (this.player instanceof ServerPlayer serverPlayer) {
            save(serverPlayer);
        }
    }

    private static Map<ResourceLocation, GameProfile> readImpersonations(CompoundTag tag) {
        // If the list is missing or of another tag type, the result is empty. Entries lacking a
        // key string or a profile compound are skipped, as are any whose parsed key or profile is
        // null.
        if (!tag.m_128425_(PERSISTENCE_KEY, 9)) {
            return Map.of();
        }

        Map<ResourceLocation, GameProfile> impersonations = new HashMap<>();
        ListTag entries = tag.m_128437_(PERSISTENCE_KEY, 10);
        for (int i = 0; i < entries.size(); i++) {
            CompoundTag entry = entries.m_128728_(i);
            if (!entry.m_128425_(KEY_KEY, 8) || !entry.m_128425_(PROFILE_KEY, 10)) {
                continue;
            }

            ResourceLocation key = ResourceLocation.m_135820_(entry.m_128461_(KEY_KEY));
            GameProfile profile = NbtUtils.m_129228_(entry.m_128469_(PROFILE_KEY));
            if (key != null && profile != null) {
                impersonations.put(key, profile);
            }
        }
        return impersonations;
    }

    private static void writeImpersonations(CompoundTag tag, Map<ResourceLocation, GameProfile> profiles) {
        // An empty map deletes the list entirely, so no empty list is left in persistent data;
        // readImpersonations then returns an empty map.
        if (profiles.isEmpty()) {
            tag.m_128473_(PERSISTENCE_KEY);
            return;
        }

        ListTag entries = new ListTag();
        // Each entry stores the key as its string form and the profile as a nested compound, the
        // layout readImpersonations expects.
        profiles.forEach((key, profile) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_(KEY_KEY, key.toString());
            entry.m_128365_(PROFILE_KEY, NbtUtils.m_129230_(new CompoundTag(), profile));
            entries.add(entry);
        });

        tag.m_128365_(PERSISTENCE_KEY, entries);
    }
}
