/*
 * Checks what the mods leave behind after startup. It counts the voile power factories, checks
 * listed apoli, voile and touhouorigins ids in each Apoli registry, and confirms that a power with
 * only its type given loads onto a player. The mixin test works from compiled classes alone: it
 * compares the mixin classes found on disk with the ones named in each mod's mixin config, then
 * reads each declared mixin's target with ASM. Through reflection it then collects evidence that
 * the mixin was merged into that target.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ModifyScalePower;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class ModStartTest extends HostTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean registered(Object key, String... ids) {
        return Stream.of(ids).allMatch(id -> RegistryManager.get((ResourceKey) key).containsKey(new ResourceLocation(id)));
    }

    @Test
    void everyFactoryIsRegistered() {
        start("Alice");
        // Exactly 29 factories have a m_135827_ of voile, so adding or removing a voile power
        // factory means changing this count.
        assertEquals(29, RegistryManager.get(ApoliRegistries.POWER_FACTORY_KEY).keySet().stream().filter(id -> id.m_135827_().equals("voile")).count());
        // action_on_origin_gui must be registered under both voile and touhouorigins, and the
        // backported powers must be registered under the apoli namespace.
        assertTrue(registered(ApoliRegistries.POWER_FACTORY_KEY, "voile:zombie_arms", "voile:action_on_origin_gui", "touhouorigins:action_on_origin_gui",
                "apoli:entity_set", "apoli:action_on_death", "apoli:edible_item"));
        assertTrue(registered(ApoliRegistries.ENTITY_ACTION_KEY, "apoli:action_on_set"));
        assertTrue(registered(ApoliRegistries.BIENTITY_ACTION_KEY, "apoli:add_to_set", "apoli:add_to_entity_set", "apoli:remove_from_set", "apoli:remove_from_entity_set"));
        assertTrue(registered(ApoliRegistries.ENTITY_CONDITION_KEY, "apoli:chance", "apoli:set_size", "apoli:entity_set_size"));
        assertTrue(registered(ApoliRegistries.BIENTITY_CONDITION_KEY, "apoli:in_set", "apoli:in_entity_set"));
        assertTrue(registered(ApoliRegistries.DAMAGE_CONDITION_KEY, "apoli:type"));
    }

    @Test
    void registrationOnlyPowerLoadsOntoPlayer() {
        start("Alice");
        grant("Alice", "test:scale", "{'type': 'voile:modify_scale'}");
        // The JSON gives only the type, so the power must build from defaults and show up once
        // through PowerHolderHelper.
        assertEquals(1, PowerHolderHelper.getPowers(player("Alice"), ModifyScalePower.class).size());
    }

    /**
     * Every mixin class of the tree is in a config, and each was merged into its target.
     */
    @Test
    @SuppressWarnings("unchecked")
    void everyMixinApplies() throws Exception {
        // classes holds mixin classes found on disk, declared holds names from the configs, and
        // applied holds mixin names found on the targets.
        Set<String> classes = new HashSet<>();
        Set<String> declared = new HashSet<>();
        Set<String> applied = new HashSet<>();
        for (String mod : new String[] {"voile", "touhouorigins"}) {
            // Each mod's config is read from the classpath root as <mod>.mixins.json.
            JsonObject config = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(mod + ".mixins.json"))).getAsJsonObject();
            Path folder = Path.of(ClassLoader.getSystemResource("net/galvera/" + mod + "/mixin").toURI());
            try (Stream<Path> files = Files.walk(folder)) {
                // Nested classes, whose files contain $, are skipped, and each path relative to
                // the mixin folder becomes a dotted class name.
                files.filter(file -> file.toString().endsWith(".class") && !file.toString().contains("$"))
                        .forEach(file -> classes.add("net.galvera." + mod + ".mixin." + folder.relativize(file).toString().replace(".class", "").replace('/', '.')));
            }
            // Entries from the mixins and client lists are prefixed with the config's package, and
            // a config lacking either list is passed over by the filter.
            Stream.of("mixins", "client").filter(config::has).forEach(list -> config.getAsJsonArray(list).forEach(name -> declared.add(config.get("package").getAsString() + "." + name.getAsString())));
        }
        for (String mixin : declared) {
            ClassNode node = new ClassNode();
            new ClassReader(ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")).accept(node, 0);
            // The first invisible annotation is taken as the mixin annotation, and ASM stores its
            // values as alternating names and values.
            List<Object> values = node.invisibleAnnotations.get(0).values;
            // The item after "value" is the list of target types, and only the first target is
            // loaded.
            Class<?> target = Class.forName(((List<Type>) values.get(values.indexOf("value") + 1)).get(0).getClassName());
            // Methods merged from a mixin carry MixinMerged, which names that mixin.
            Stream.of(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).forEach(merged -> applied.add(merged.mixin()));
            // Interfaces on the target are counted too, which covers mixins that add an interface
            // rather than merged methods.
            Stream.of(target.getInterfaces()).forEach(type -> applied.add(type.getName()));
        }
        // Set equality fails both on a mixin class missing from the configs and on a config entry
        // with no class behind it.
        assertEquals(classes, declared);
        // containsAll lets applied also hold unrelated names, such as the target's own interfaces.
        assertTrue(applied.containsAll(declared));
    }
}
