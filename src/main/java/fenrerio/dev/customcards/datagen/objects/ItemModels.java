/*
 * Writes the item model JSON files for one set: generated models for the binder, pack and medal,
 * one model per card plus five graded variants of it, and a booster box item model whose parent is
 * the level 1 block model. The public save stores the Gson and the target folder in fields, and
 * the private save reads them from there, so the public save must run before any private save
 * call.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wildcard.buddycards.core.BuddycardSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ItemModels {
    String id;
    int qty;
    Gson gson;
    File file;

    public ItemModels(BuddycardSet set){
        id = set.getName();
        qty = set.getCards().size();
    }

    public void save(Gson gson, File file){
        this.gson = gson;
        this.file = file;

        save(getItemModel("binder"), "buddycard_binder_"+id+".json");
        save(getItemModel("pack"), "buddycard_pack_"+id+".json");
        save(getItemModel("medal"), "buddysteel_medal_"+id+".json");

        // Each card yields six files, so a set of 3 cards writes 18 card files plus the 4 other
        // models.
        for (int i = 1; i <= qty; i++){
            save(getCardModel(i), "buddycard_"+id+i+".json");
            for (int j = 1; j <= 5; j++){
                save(getGradedModel(i, j), "buddycard_"+id+i+"_g"+j+".json");
            }
        }


        JsonObject blockObj = new JsonObject();
        blockObj.addProperty("parent", "buddycards:block/buddycard_booster_box_" + id + 1);
        save(blockObj, "buddycard_booster_box_" + id + ".json");
    }

    private void save(JsonObject obj, String fileName){

        try(FileWriter fs = new FileWriter(new File(file, fileName))){
            gson.toJson(obj, fs);
        } catch (IOException e) {e.printStackTrace();}
    }

    private JsonObject getItemModel(String name){
        JsonObject obj = new JsonObject();

        obj.addProperty("parent", "item/generated");

        JsonObject textures = new JsonObject();

        // The texture path matches the binder.png, pack.png and medal.png names that Images copies
        // into item/<id>_set.
        textures.addProperty("layer0", "buddycards:item/"+id+"_set/"+name);

        obj.add("textures", textures);

        return obj;
    }

    /**
     * Puts the card's own texture in layer0 and the shared texture for that grade number in
     * layer1.
     */
    private JsonObject getGradedModel(int num, int grade){
        JsonObject obj = new JsonObject();

        obj.addProperty("parent", "buddycards:item/buddycard");

        JsonObject textures = new JsonObject();

        textures.addProperty("layer0", "buddycards:item/"+id+"_set/"+num);
        textures.addProperty("layer1", "buddycards:item/grade"+grade);

        obj.add("textures", textures);

        return obj;
    }

    private JsonObject getCardModel(int num){
        JsonObject obj = new JsonObject();

        obj.addProperty("parent", "buddycards:item/buddycard");

        JsonObject textureObj = new JsonObject();

        textureObj.addProperty("layer0", "buddycards:item/"+id+"_set/"+num);

        obj.add("textures", textureObj);

        JsonArray overrides = new JsonArray();

        for(int i = 1; i <= 5; i++){
            JsonObject override = new JsonObject();

            JsonObject predicate = new JsonObject();

            // The predicate value is written as a float, such as 3.0, and it selects the _g3 model
            // that save writes for this card.
            predicate.addProperty("minecraft:grade", (float) i);

            override.add("predicate", predicate);

            override.addProperty("model", "buddycards:item/buddycard_"+id+num+"_g"+i);

            overrides.add(override);
        }

        obj.add("overrides", overrides);

        return obj;
    }
}
