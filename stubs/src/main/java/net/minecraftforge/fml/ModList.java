// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> mods = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.contains(modId); }

    /**
     * Returns the live id set in this stub, unlike Forge, whose getMods lists mod info objects.
     */
    public Set<String> getMods() { return mods; }
}
