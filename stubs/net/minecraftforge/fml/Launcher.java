// Stand-in launcher doing Forge's part for this mod, run in a game folder: constructs the mod class
// annotated @Mod(modId), fires registration (blocks, then items), has a stand-in player wear each set
// medal once at index 0, and prints what was registered and the effect that each medal gave.
package net.minecraftforge.fml;

import com.wildcard.buddycards.item.BuddysteelSetMedalItem;
import com.wildcard.buddycards.registries.BuddycardsBlocks;
import com.wildcard.buddycards.registries.BuddycardsItems;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

public class Launcher {
    public static void main(String[] args) throws Exception {
        loadMod(args.length > 0 ? args[0] : "customcards");
        fireRegistration();
        for (RegistryObject<? extends Block> block : BuddycardsBlocks.BLOCKS.getEntries()) {
            System.out.println("block " + block.getId() + " (" + block.get().getClass().getSimpleName() + ")");
        }
        Player player = new Player();
        for (RegistryObject<? extends Item> item : BuddycardsItems.ITEMS.getEntries()) {
            System.out.println("item " + item.getId() + " (" + item.get().getClass().getSimpleName() + ")");
            if (item.get() instanceof BuddysteelSetMedalItem medal) {
                List<MobEffectInstance> effects = player.getActiveEffects();
                int before = effects.size();
                try {
                    medal.getMedalType().applyEffect(player, 0);
                    System.out.println("  medal effect at index 0: " + effects.subList(before, effects.size()));
                } catch (RuntimeException e) {
                    System.out.println("  medal effect at index 0 failed: " + e);
                }
            }
        }
    }

    /** Finds the class annotated @Mod(modId) below each folder whose META-INF/mods.toml declares modId, and constructs it. */
    public static Object loadMod(String modId) throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                if (!new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\"")) {
                    continue;
                }
            }
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type.getDeclaredConstructor().newInstance();
                }
            }
        }
        throw new IllegalStateException("No mod with id " + modId);
    }

    /** Fires registration as Forge does: blocks before items. */
    public static void fireRegistration() {
        BuddycardsBlocks.BLOCKS.registerAll();
        BuddycardsItems.ITEMS.registerAll();
    }
}
