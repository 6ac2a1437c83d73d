// Stand-in for authlib's GameProfile.
package com.mojang.authlib;

import java.util.*;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final Map<String, String> properties = new HashMap<>();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }
    public String getName() { return name; }
    /**
     * Properties are a plain string map here, while authlib returns a PropertyMap multimap.
     */
    public Map<String, String> getProperties() { return properties; }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile other && java.util.Objects.equals(id, other.id) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(id, name); }
}
