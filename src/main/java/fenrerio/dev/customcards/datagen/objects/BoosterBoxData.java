/*
 * Builds a blockstate JSON that maps each pair of four facings and four layer counts to the
 * matching booster box block model, then writes it to one file named after the set id.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class BoosterBoxData {
    JsonObject obj = new JsonObject();
    String id;
    public BoosterBoxData(String id){
        this.id = id;
        JsonObject variants = new JsonObject();
        for (int l = 1; l <= 4; l++) {
            for (int r = 0; r < 4; r++) {
                JsonObject v = new JsonObject();
                v.addProperty("model", "buddycards:block/buddycard_booster_box_" + id + l);
                // North keeps the default rotation, while east, south and west turn 90, 180 and
                // 270 degrees; for example facing=south,layers=3 uses model ...<id>3 with y 180.
                if (r != 0) v.addProperty("y", 90*r);
                String face = r == 0 ? "north" : r == 1 ? "east" : r == 2 ? "south" : "west";

                variants.add("facing=" + face + ",layers=" + l, v);
            }
        }

        obj.add("variants", variants);
    }


    public void save(Gson gson, File file){
        try (FileWriter fs = new FileWriter(new File(file, "buddycard_booster_box_" + id + ".json"))) {
            gson.toJson(obj,fs);
        } catch (IOException e) {e.printStackTrace();}
    }
}
