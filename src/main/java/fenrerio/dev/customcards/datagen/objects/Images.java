/*
 * Seeds a set's texture folders by copying blank template images from the classpath under new
 * names: the booster box top and side go into block, and the binder, medal, pack and one card
 * image per card go into item/<id>_set. Each copy reads the whole resource into memory and writes
 * it to the target, and an IOException is printed without stopping the other copies.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.wildcard.buddycards.core.BuddycardSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Images{
    final static String root = "/assets/customcards/textures";

    final static String top = root + "/block/booster_box_top_blank.png";
    final static String side = root + "/block/booster_box_side_blank.png";
    final static String card = root + "/item/blank_card.png";
    final static String binder = root + "/item/blank_binder.png";
    final static String medal = root + "/item/blank_medal.png";
    final static String pack = root + "/item/blank_pack.png";


    public static void copyImages(File file, BuddycardSet set){
        String id = set.getName();

        File blocks = new File(file, "/block/");
        blocks.mkdirs();

        File items = new File(file, "/item/" + id +"_set/");
        items.mkdirs();

        copy(top, new File(blocks, "booster_box_" + id + "_top.png"));
        copy(side, new File(blocks, "booster_box_" + id +"_side.png"));
        copy(binder, new File(items, "binder.png"));
        copy(medal, new File(items, "medal.png"));
        copy(pack, new File(items, "pack.png"));

        // Cards are numbered from 1, so a set of 3 cards gets 1.png, 2.png and 3.png, all copies
        // of the same blank card.
        for (int i = 1; i <= set.getCards().size(); i++){
            copy(card, new File(items, i + ".png"));
        }

    }

    private static void copy(String location, File file){
        try(InputStream in = Images.class.getResourceAsStream(location); FileOutputStream out = new FileOutputStream(file)){
            assert in != null;
            IOUtils.write(IOUtils.toByteArray(in), out);
        } catch (IOException e) {e.printStackTrace();}
    }
}
