/*
 * Writes a handful of set files, hooks a log4j appender and then loads the customcards mod and
 * fires registration once, before any test runs. The tests then read the shared results:
 * CustomCards.sets and cardSets, the entries in the Buddycards item and block registers, the
 * captured log lines, and the resource and data pack files that loading wrote under
 * config/openloader. Registration must have fired before any test calls item or value, because a
 * registry entry's get() fails until then. The medal test is the only one that changes state, and
 * only on a Player it creates itself.
 */
package fenrerio.dev.customcards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wildcard.buddycards.item.BuddycardBinderItem;
import com.wildcard.buddycards.item.BuddycardBoosterBoxItem;
import com.wildcard.buddycards.item.BuddycardItem;
import com.wildcard.buddycards.item.BuddycardSetPackItem;
import com.wildcard.buddycards.item.BuddysteelSetMedalItem;
import com.wildcard.buddycards.registries.BuddycardsBlocks;
import com.wildcard.buddycards.registries.BuddycardsItems;

import fenrerio.dev.customcards.data.CardSetData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod once, as the launcher does, in target/test-run on the set files written below.
 */
class CustomCardsTest {
    /**
     * Every log event is stored as "LEVEL message", e.g. "ERROR Set Beta already registered.". A
     * copy-on-write list lets any logging thread append while the tests call contains, without
     * locking.
     */
    static final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * These paths are relative to the working directory, so the mod and the tests see the same
     * folders.
     */
    static final File sets = new File("config/CustomCards");
    static final File resources = new File("config/openloader/resources");
    static final File data = new File("config/openloader/data/customcards");

    @BeforeAll
    static void start() throws Exception {
        // Clearing config first means Test Set.json, the pack folders and the captured files all
        // come from this run alone.
        FileUtils.deleteDirectory(new File("config"));
        // Counts 3, 0, 2 and 1 give six cards. The second effect name is not a known effect, so
        // the medal test can check the fallback.
        write(new File(sets, "Alpha Set.json"), "{\"name\": \"Alpha Set\", \"common\": 3, \"uncommon\": 0, \"rare\": 2, \"epic\": 1,"
                + " \"medalEffects\": [{\"effect\": \"minecraft:absorption\", \"mod\": 1}, {\"effect\": \"minecraft:no_such_effect\", \"mod\": 4}]}");
        // Two files share the display name Beta. Only one can be kept, and the other must log a
        // duplicate error.
        write(new File(sets, "beta one.json"), "{\"name\": \"Beta\", \"common\": 2}");
        write(new File(sets, "beta two.json"), "{\"name\": \"Beta\", \"common\": 5}");
        // Gamma and GAMMA differ only in case. Only one gamma key is expected, and no duplicate
        // error is asserted for it.
        write(new File(sets, "gamma.json"), "{\"name\": \"Gamma\", \"common\": 1}");
        write(new File(sets, "gamma caps.json"), "{\"name\": \"GAMMA\", \"common\": 1}");
        // An empty file and a truncated object must both be logged as invalid and must not stop
        // the other sets from loading.
        write(new File(sets, "empty.json"), "");
        write(new File(sets, "broken.json"), "{\"name\": \"Broken\", \"common\": ");
        // A lang file placed in BetaSet beforehand lets a test check that loading keeps an
        // existing resource folder untouched.
        write(new File(resources, "BetaSet/assets/buddycards/lang/en_us.json"), "{}");

        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // The appender has no filter and no layout, so it records the raw formatted message.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // The appender is added at INFO, which lets ERROR lines through. It must be attached
        // before loadMod so that messages logged while sets load are captured, and updateLoggers
        // applies the change.
        context.getConfiguration().getRootLogger().addAppender(appender, Level.INFO, null);
        context.updateLoggers();

        // loadMod constructs the mod, which reads the set files and queues its registrations.
        // fireRegistration then makes the blocks before the items.
        Launcher.loadMod("customcards");
        Launcher.fireRegistration();
    }

    @Test
    void startWritesTheTestSetWithoutRegisteringIt() {
        // The file exists after start, yet neither the set map nor any item or block id mentions
        // test_set.
        assertTrue(new File(sets, "Test Set.json").isFile());
        assertFalse(CustomCards.sets.containsKey("test_set"));
        assertFalse(registered().stream().anyMatch(name -> name.contains("test_set")));
    }

    @Test
    void setFilesAreLoadedOncePerIdAndEmptyOrMalformedOnesLogged() {
        // The keys are sorted because the map's order is not part of what is checked.
        assertEquals(List.of("alpha_set", "beta", "gamma"), CustomCards.sets.keySet().stream().sorted().toList());
        assertTrue(log.contains("ERROR Set Beta already registered."));
        assertTrue(log.contains("ERROR File: empty.json was invalid."));
        assertTrue(log.contains("ERROR File: broken.json was invalid."));
        // The test expects the Beta file that the directory listing gives first to win. If that is
        // "beta one.json" Beta has 2 cards, otherwise it has 5.
        List<String> files = Arrays.stream(sets.list()).filter(name -> name.startsWith("beta")).toList();
        assertEquals(files.get(0).equals("beta one.json") ? 2 : 5, CustomCards.cardSets.get("beta").getCards().size());
        // A file that does not exist yields null rather than an exception.
        assertNull(CardSetData.load(new File(sets, "missing.json"), CardSetData.class));
    }

    @Test
    void registeringASetNumbersCardsAcrossRaritiesAndRegistersItsItems() {
        List<BuddycardItem> cards = CustomCards.cardSets.get("alpha_set").getCards();
        // Numbering runs on across rarities: commons get 1 to 3, the zero uncommons add nothing,
        // rares get 4 and 5, and the epic gets 6.
        assertEquals(List.of(1, 2, 3, 4, 5, 6), cards.stream().map(BuddycardItem::getCardNumber).toList());
        assertEquals(List.of(Rarity.COMMON, Rarity.COMMON, Rarity.COMMON, Rarity.RARE, Rarity.RARE, Rarity.EPIC),
                cards.stream().map(BuddycardItem::getRarity).toList());
        // The item at index 3 is card number 4. Its id joins the set id and the number with no
        // separator.
        assertSame(cards.get(3), item("buddycard_alpha_set4"));

        assertTrue(item("buddycard_pack_alpha_set") instanceof BuddycardSetPackItem);
        assertTrue(item("buddycard_binder_alpha_set") instanceof BuddycardBinderItem);
        assertTrue(item("buddysteel_medal_alpha_set") instanceof BuddysteelSetMedalItem);
        BuddycardBoosterBoxItem box = (BuddycardBoosterBoxItem) item("buddycard_booster_box_alpha_set");
        // The box item places exactly the registered block, and its pack entry resolves to the
        // registered pack item.
        assertSame(value(BuddycardsBlocks.BLOCKS, "buddycard_booster_box_alpha_set"), box.getBlock());
        assertSame(item("buddycard_pack_alpha_set"), box.getPack().get());

        // This is 6 alpha cards, plus Beta's 2 or 5, plus 1 gamma card. Test Set adds nothing.
        assertEquals(6 + CustomCards.cardSets.get("beta").getCards().size() + 1, CustomCards.getAllCards().size());
    }

    @Test
    void resourcePackHoldsModelsTexturesLangAndPackFile() throws IOException {
        // The pack folder name is the display name with its spaces removed and "Set" appended.
        // BetaSet follows the same rule.
        File assets = new File(resources, "AlphaSetSet/assets/buddycards");
        assertEquals(16, json(new File(assets, "blockstates/buddycard_booster_box_alpha_set.json")).getAsJsonObject("variants").size());
        for (int layers = 1; layers <= 4; layers++) {
            assertTrue(new File(assets, "models/block/buddycard_booster_box_alpha_set" + layers + ".json").isFile());
        }
        // Six models a card (the card and five grades), plus binder, pack, medal and booster box.
        assertEquals(6 * 6 + 4, new File(assets, "models/item").list().length);
        // The overrides are in grade order, so the fifth entry points at grade 5.
        assertEquals("buddycards:item/buddycard_alpha_set6_g5", json(new File(assets, "models/item/buddycard_alpha_set6.json"))
                .getAsJsonArray("overrides").get(4).getAsJsonObject().get("model").getAsString());
        assertEquals(List.of("booster_box_alpha_set_side.png", "booster_box_alpha_set_top.png"), sorted(new File(assets, "textures/block")));
        assertEquals(List.of("1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "binder.png", "medal.png", "pack.png"),
                sorted(new File(assets, "textures/item/alpha_set_set")));
        JsonObject lang = json(new File(assets, "lang/en_us.json"));
        assertEquals("Alpha Set Set", lang.get("item.buddycards.buddycard.set_alpha_set").getAsString());
        assertTrue(lang.has("item.buddycards.buddycard_alpha_set6.tooltip"));
        // pack_format 8 is the value the generated pack file must carry.
        assertEquals(8, json(new File(resources, "AlphaSetSet/pack.mcmeta")).getAsJsonObject("pack").get("pack_format").getAsInt());

        // A loaded set gets its textures, but a folder that already exists is kept as it was.
        assertTrue(new File(resources, "BetaSet/assets/buddycards/textures/item/beta_set/1.png").isFile());
        assertEquals("{}", Files.readString(new File(resources, "BetaSet/assets/buddycards/lang/en_us.json").toPath()));
    }

    @Test
    void dataPackHoldsTagsAndRecipesOfEachSet() throws IOException {
        assertTrue(new File(data, "pack.mcmeta").isFile());
        File tags = new File(data, "data/buddycards/tags/items");
        List<String> alphaCards = strings(json(new File(tags, "buddycards_alpha_set.json")).getAsJsonArray("values"));
        assertEquals(6, alphaCards.size());
        assertEquals("buddycards:buddycard_alpha_set6", alphaCards.get(5));
        // The shared buddycards tag has as many entries as getAllCards returns.
        assertEquals(CustomCards.getAllCards().size(), json(new File(tags, "buddycards.json")).getAsJsonArray("values").size());
        JsonArray medals = json(new File(data, "data/curios/tags/items/medal.json")).getAsJsonArray("values");
        // One medal is expected for each of the three loaded sets. Sorting removes any dependence
        // on write order.
        assertEquals(List.of("buddycards:buddysteel_medal_alpha_set", "buddycards:buddysteel_medal_beta", "buddycards:buddysteel_medal_gamma"),
                strings(medals).stream().sorted().toList());

        File recipes = new File(data, "data/customcards/recipes");
        JsonArray binder = json(new File(recipes, "binder_alpha_set.json")).getAsJsonArray("ingredients");
        // The second ingredient of the binder recipe is the set's card tag.
        assertEquals("buddycards:buddycards_alpha_set", binder.get(1).getAsJsonObject().get("tag").getAsString());
        JsonObject box = json(new File(recipes, "booster_box_alpha_set.json"));
        assertEquals("buddycards:buddycard_pack_alpha_set", box.getAsJsonObject("key").getAsJsonObject("x").get("item").getAsString());
        JsonObject reverse = json(new File(recipes, "booster_box_reverse_alpha_set.json")).getAsJsonObject("result");
        // The reverse recipe gives back one pack for each character in the box pattern, so three
        // rows of three would give a count of 9.
        assertEquals(String.join("", strings(box.getAsJsonArray("pattern"))).length(), reverse.get("count").getAsInt());
    }

    @Test
    void medalGivesTheSetEffectAtItsIndexAndFallsBackForUnknownNames() {
        Player player = new Player();
        BuddysteelSetMedalItem medal = (BuddysteelSetMedalItem) item("buddysteel_medal_alpha_set");
        // Index 0 gives absorption with mod 1 as its amplifier. Index 1 names an unknown effect,
        // which falls back to mining fatigue but keeps mod 4. Both effects last 300 ticks.
        medal.getMedalType().applyEffect(player, 0);
        medal.getMedalType().applyEffect(player, 1);
        List<String> given = new ArrayList<>();
        for (MobEffectInstance effect : player.getActiveEffects()) {
            given.add(effect.getEffect().getRegistryName() + " " + effect.getDuration() + " " + effect.getAmplifier());
        }
        assertEquals(List.of("minecraft:absorption 300 1", "minecraft:mining_fatigue 300 4"), given);
        assertTrue(log.contains("ERROR MobEffect wasn't found! minecraft:no_such_effect"));

        // A set file without medal effects loads an empty list: wearing its medal finds no effect.
        BuddysteelSetMedalItem beta = (BuddysteelSetMedalItem) item("buddysteel_medal_beta");
        // Beta's effect list is empty, so asking for index 0 throws.
        assertThrows(IndexOutOfBoundsException.class, () -> beta.getMedalType().applyEffect(player, 0));
    }

    static Object item(String name) {
        return value(BuddycardsItems.ITEMS, name);
    }

    /**
     * This matches the full id "buddycards:" + name. It throws AssertionError when the name is
     * absent, and entry.get() throws if registration has not fired.
     */
    static Object value(DeferredRegister<?> register, String name) {
        for (RegistryObject<?> entry : register.getEntries()) {
            if (entry.getId().toString().equals("buddycards:" + name)) {
                return entry.get();
            }
        }
        throw new AssertionError("not registered: " + name);
    }

    /**
     * Collects item ids first, then block ids, each in the order they were registered.
     */
    static List<String> registered() {
        List<String> names = new ArrayList<>();
        BuddycardsItems.ITEMS.getEntries().forEach(item -> names.add(item.getId().toString()));
        BuddycardsBlocks.BLOCKS.getEntries().forEach(block -> names.add(block.getId().toString()));
        return names;
    }

    static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        array.forEach(element -> strings.add(element.getAsString()));
        return strings;
    }

    /**
     * The entries are sorted because File.list gives no fixed order.
     */
    static List<String> sorted(File folder) {
        return Arrays.stream(folder.list()).sorted().toList();
    }

    static JsonObject json(File file) throws IOException {
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    /**
     * FileUtils creates missing parent folders, so set and lang files can be written into a
     * freshly deleted config tree.
     */
    static void write(File file, String text) throws IOException {
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }
}
