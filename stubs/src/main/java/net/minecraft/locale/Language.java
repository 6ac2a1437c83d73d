// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> strings = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }

    public String m_6834_(String key) { return strings.getOrDefault(key, key); }

    /**
     * Merges one namespace's en_us.json into the shared map, a method Minecraft's Language does
     * not have.
     */
    public void load(String namespace) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(entry -> strings.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
