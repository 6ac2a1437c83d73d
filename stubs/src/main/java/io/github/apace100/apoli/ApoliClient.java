// Stand-in for Apoli's ApoliClient.
package io.github.apace100.apoli;

import net.minecraft.client.*;

import java.util.*;

public final class ApoliClient {
    public static final Map<String, KeyMapping> idToKeyBindingMap = new HashMap<>();

    private ApoliClient() { }

    public static void registerPowerKeybinding(String keyId, KeyMapping keyBinding) {
        idToKeyBindingMap.put(keyId, keyBinding);
    }
}
