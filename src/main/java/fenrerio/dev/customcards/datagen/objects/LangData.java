/*
 * Builds an English language file for one set and writes it as en_us.json into the given folder.
 * It holds display names for the set, pack, binder, booster box block and medal, plus a
 * placeholder name and tooltip for each card.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wildcard.buddycards.core.BuddycardSet;

import fenrerio.dev.customcards.data.CardSetData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LangData {
    JsonObject obj = new JsonObject();

    public LangData(CardSetData data, BuddycardSet set){
        String id = set.getName();
        String name = data.getName();

        obj.addProperty("item.buddycards.buddycard.set_"+id, name+" Set");
        obj.addProperty("item.buddycards.buddycard_pack_"+id, "Buddycard Pack");
        obj.addProperty("item.buddycards.buddycard_binder_"+id, "Buddycard Binder");
        obj.addProperty("block.buddycards.buddycard_booster_box_"+id, "Buddycard Booster Box");
        obj.addProperty("item.buddycards.buddysteel_medal_"+id, "Buddysteel Medal");

        int size = set.getCards().size();


        // Card keys use the same numbering from 1 as the card models, for example
        // item.buddycards.buddycard_abc2 and its .tooltip key.
        for (int i = 1; i <= size; i++){
            obj.addProperty("item.buddycards.buddycard_"+id+i, "[No Name]");
            obj.addProperty("item.buddycards.buddycard_"+id+i+".tooltip", "[No ToolTip]");
        }
    }


    public void save(Gson gson, File file){
        try (FileWriter fs = new FileWriter(new File(file, "en_us.json"))) {
            gson.toJson(obj,fs);
        } catch (IOException e) {e.printStackTrace();}
    }

}
