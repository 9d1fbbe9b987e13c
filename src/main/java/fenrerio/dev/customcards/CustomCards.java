/*
 * Loads card set definitions from JSON files in ./config/CustomCards/ and registers them with
 * Buddycards when the mod is constructed. The static initializer runs first: it creates the
 * folder, writes the Test Set reference file and fills sets from every file there. The constructor
 * then calls registerSets, which turns each CardSetData into a BuddycardSet in cardSets and saves
 * a DataPackData of card counts. getAllCards reads cardSets, so it returns an empty list until the
 * constructor has run.
 */
package fenrerio.dev.customcards;

import com.wildcard.buddycards.core.BuddycardSet;
import com.wildcard.buddycards.item.BuddycardItem;

import fenrerio.dev.customcards.data.CardSetData;
import fenrerio.dev.customcards.data.MedalEffect;
import fenrerio.dev.customcards.datagen.objects.DataPackData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("customcards")
public class CustomCards {

    /**
     * Also the default folder for JsonData.save(), so each set file is written here as
     * <name>.json.
     */
    public static final File file = new File("./config/CustomCards/");

    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Both maps are keyed by the set ID, which is the name lowercased with spaces turned to
     * underscores ("My Set" becomes "my_set"). sets holds the parsed definitions and cardSets
     * holds the registered BuddycardSets.
     */
    public static final Map<String, CardSetData> sets = new HashMap<>();
    public static final Map<String, BuddycardSet> cardSets = new HashMap<>();

    static {
        if (file.mkdirs()) {
            LOGGER.info("Folder Created");
        }

        // Writes a reference set file; the "Test Set" itself is skipped by loadSet.
        List<MedalEffect> effects = Arrays.asList(
                new MedalEffect(MobEffects.f_19617_, 0),
                new MedalEffect(MobEffects.f_19617_, 1),
                new MedalEffect(MobEffects.f_19617_, 2)
        );
        CardSetData testSet = new CardSetData("Test Set", 10, 8, 5, 3, effects);
        // The file is saved before loadAllSets runs, so it is read back as well and then dropped
        // by loadSet.
        testSet.save();

        loadAllSets();
    }

    public CustomCards() {
        registerSets();
    }

    /**
     * Sets are matched by ID, so names that differ only in case are one set; a duplicate is logged
     * and the first set kept.
     */
    public static void loadSet(CardSetData set) {
        if (set.getName().equalsIgnoreCase("Test Set")) {
            return;
        }
        if (sets.containsKey(set.getID())) {
            LOGGER.error("Set " + set.getName() + " already registered.");
        } else {
            sets.put(set.getID(), set);
            LOGGER.info("Set "+set.getName()+ " registered.");
        }
    }

    private static void loadAllSets() {
        for (File setFile : Objects.requireNonNull(file.listFiles())) {
            // Gson uses the private CardSetData constructor, which does not call loadSet, so loadSet
            // is called here explicitly.
            CardSetData set = CardSetData.load(setFile, CardSetData.class);
            if (set != null) {
                loadSet(set);
            } else {
                LOGGER.error("File: " + setFile.getName() + " was invalid.");
            }
        }
    }

    private static void registerSets() {
        for (CardSetData data : sets.values()) {
            data.registerSet();
        }

        DataPackData data = new DataPackData();

        for(BuddycardSet set : cardSets.values()){
            // Maps each registered set's name to the number of cards it holds.
            data.sets.put(set.getName(),set.getCards().size());
        }

        data.save();
    }

    public static List<BuddycardItem> getAllCards() {
        List<BuddycardItem> cards = new ArrayList<>();
        for (Map.Entry<String, BuddycardSet> entry : cardSets.entrySet()) {
            cards.addAll(entry.getValue().getCards());
        }
        return cards;
    }

}
