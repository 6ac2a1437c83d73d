// Stand-in for Forge's mod loading. Every class-path root holding META-INF/mods.toml is a mod file:
// its [[mods]] ids fill ModList, and its @Mod classes, found with ASM so that no class loads early,
// are constructed one by one, each with its own mod bus. Then every mod bus gets RegisterEvent and,
// as the host is a client, the key mapping and particle provider events.
package net.minecraftforge.fml;

import net.minecraft.client.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public final class ModLoader {
    private static final List<Path> ROOTS = new ArrayList<>();

    private ModLoader() { }

    /** The roots of the mod files, where their assets and data are. */
    public static List<Path> getRoots() { return ROOTS; }

    public static void load() throws IOException, URISyntaxException, ReflectiveOperationException {
        Map<String, String> modClasses = new HashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path root = url.getProtocol().equals("jar")
                    ? FileSystems.newFileSystem(Path.of(new URI(url.getPath().substring(0, url.getPath().indexOf("!/"))))).getPath("/")
                    : Path.of(url.toURI()).getParent().getParent();
            ROOTS.add(root);
            Matcher ids = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            while (ids.find()) {
                ModList.get().mods.add(ids.group(1));
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    findMod(new ClassReader(Files.readAllBytes(file)), modClasses);
                }
            }
        }
        Map<String, IEventBus> buses = new LinkedHashMap<>();
        for (String id : ModList.get().mods) {
            IEventBus bus = new EventBus();
            buses.put(id, bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            Class.forName(modClasses.get(id)).getConstructor().newInstance();
        }
        FMLJavaModLoadingContext.set(null);
        Minecraft client = Minecraft.m_91087_();
        buses.values().forEach(bus -> bus.post(new RegisterEvent()));
        buses.values().forEach(bus -> bus.post(new RegisterKeyMappingsEvent(client.f_91066_)));
        buses.values().forEach(bus -> bus.post(new RegisterParticleProvidersEvent(client.f_91061_)));
    }

    private static void findMod(ClassReader reader, Map<String, String> modClasses) {
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return !descriptor.equals("Lnet/minecraftforge/fml/common/Mod;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        modClasses.put((String) value, reader.getClassName().replace('/', '.'));
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}
