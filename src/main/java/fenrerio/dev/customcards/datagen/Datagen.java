/*
 * Writes a resource pack for one set under ./config/openloader/resources/, in a folder named after
 * the set name without spaces plus "Set" ("Test Set" gives TestSetSet). Each group of files is
 * written only when mkdirs creates its folder. An existing folder and any edited files in it are
 * therefore left alone, and deleting a folder makes the next run regenerate it. Textures and lang
 * files also depend on data.genResources, and pack.mcmeta is written only when it is missing.
 */
package fenrerio.dev.customcards.datagen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wildcard.buddycards.core.BuddycardSet;

import fenrerio.dev.customcards.CustomCards;
import fenrerio.dev.customcards.data.CardSetData;
import fenrerio.dev.customcards.datagen.objects.BlockModels;
import fenrerio.dev.customcards.datagen.objects.BoosterBoxData;
import fenrerio.dev.customcards.datagen.objects.Images;
import fenrerio.dev.customcards.datagen.objects.ItemModels;
import fenrerio.dev.customcards.datagen.objects.LangData;
import fenrerio.dev.customcards.datagen.objects.PackData;

import java.io.File;

public class Datagen {

    public static void generateResources(CardSetData data, BuddycardSet set) {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        File root = new File("./config/openloader/resources/" + data.getName().replace(" ", "") + "Set/");
        // mkdirs returns false when the folder already exists, and every folder below uses that
        // result to decide whether to write.
        if (root.mkdirs()) {
            CustomCards.LOGGER.info("Creating resource folders");
        }
        File buddycardsRoot = new File(root, "/assets/buddycards/");
        if (buddycardsRoot.mkdirs()) {
            CustomCards.LOGGER.info("Creating Buddycard resource folder");
        }

        String name = data.getName();
        // Unlike textures and lang, the blockstate and model folders are generated whatever
        // genResources is.
        File blockstates = new File(buddycardsRoot, "/blockstates/");
        if (blockstates.mkdirs()) {
            CustomCards.LOGGER.info("Creating the " + name + " set's blockstates folder");
            BoosterBoxData boxData = new BoosterBoxData(set.getName());
            boxData.save(gson, blockstates);
        }
        File blockModels = new File(buddycardsRoot, ("models/block/"));
        if (blockModels.mkdirs()) {
            CustomCards.LOGGER.info("Creating the " + name + " set's block model folder");
            BlockModels models = new BlockModels(set);
            models.save(gson, blockModels);
        }
        File itemModels = new File(buddycardsRoot, ("models/item/"));
        if (itemModels.mkdirs()) {
            CustomCards.LOGGER.info("Creating the " + name + " set's item model folder");
            ItemModels models = new ItemModels(set);
            models.save(gson, itemModels);
        }

        if(data.genResources) {
            File textureFile = new File(buddycardsRoot, "/textures/");
            if (textureFile.mkdirs()) {
                CustomCards.LOGGER.info("Creating the " + name + " set's default textures folder");
                Images.copyImages(textureFile, set);
            }
            File lang = new File(buddycardsRoot, "/lang/");
            if (lang.mkdirs()) {
                CustomCards.LOGGER.info("Creating the " + name + " set's lang folder");
                LangData langData = new LangData(data, set);
                langData.save(gson, lang);
            }
        }
        File packFile = new File(root,"pack.mcmeta");
        // root exists either way by this point, so the file itself is checked instead of a folder.
        if(!packFile.exists()) {
            PackData packData = new PackData(data.getName());
            packData.save(gson, packFile);
        }
    }
}
