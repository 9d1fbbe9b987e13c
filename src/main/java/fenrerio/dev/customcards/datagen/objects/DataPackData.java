/*
 * Writes a data pack under ./config/openloader/data/customcards that adds item tags and crafting
 * recipes for each card set in the sets map. The constructor creates the tag and recipe folders.
 * save then writes pack.mcmeta, and for each set it writes a card tag, three recipes and a medal
 * entry. After the loop it writes one tag that lists every card, plus the curios medal tag. All
 * files go through the private save, which uses the shared pretty-printing Gson.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fenrerio.dev.customcards.CustomCards;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DataPackData {

    /**
     * The folder paths are static, so every instance writes into the same pack location, relative
     * to the working directory.
     */
    static File dataPack = new File("./config/openloader/data/customcards/");
    static File curiosTags = new File(dataPack, "/data/curios/tags/items/");
    static File buddycardsTags = new File(dataPack, "/data/buddycards/tags/items/");
    static File recipes = new File(dataPack, "/data/customcards/recipes/");
    /**
     * Maps each set id to its card count, and must be filled before save reads it. HashMap
     * iteration order decides the order of entries in the combined tag arrays.
     */
    public Map<String, Integer> sets = new HashMap<>();
    Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public DataPackData(){
        // mkdirs returns true only when it creates the folder, so these messages show only on a
        // run where the folders were missing; creating them also creates dataPack, where
        // pack.mcmeta is written.
        if (curiosTags.mkdirs()) CustomCards.LOGGER.info("Curios tag folder created");
        if (recipes.mkdirs()) CustomCards.LOGGER.info("Recipes folder created");
        if (buddycardsTags.mkdirs()) CustomCards.LOGGER.info("Buddycards tag folder created");
    }

    private JsonObject toJson(String key, String value){
        JsonObject obj = new JsonObject();
        obj.addProperty(key, value);
        return obj;
    }

    public void save(){
        PackData data = new PackData();

        data.save(gson, new File(dataPack, "/pack.mcmeta"));

        JsonArray values = new JsonArray();

        JsonArray allCards = new JsonArray();

        for (Map.Entry<String, Integer> e : sets.entrySet()){
            values.add("buddycards:buddysteel_medal_"+e.getKey());
            createRecipes(e.getKey());

            JsonArray cardValues = new JsonArray();
            // Card items are numbered from 1 up to the count, so set "abc" with 3 gives
            // buddycard_abc1 to buddycard_abc3; a count of 0 leaves the tag empty.
            for (int i = 1; i <= e.getValue(); i++) {
                cardValues.add("buddycards:buddycard_"+e.getKey()+ i);
            }


            JsonObject cards = new JsonObject();
            // replace is written as the string "false", not as a JSON boolean.
            cards.addProperty("replace", "false");
            cards.add("values", cardValues);

            save(new File(buddycardsTags, "buddycards_" + e.getKey() + ".json"), cards);
            // The per-set values are also collected into the combined list, which is written as
            // buddycards.json after the loop.
            allCards.addAll(cardValues);
        }

        JsonObject medal = new JsonObject();
        medal.addProperty("replace", "false");
        medal.add("values", values);

        JsonObject cardsObj = new JsonObject();
        cardsObj.addProperty("replace", "false");
        cardsObj.add("values", allCards);


        save(new File(buddycardsTags, "buddycards.json"), cardsObj);
        save(new File(curiosTags, "medal.json"), medal);
    }

    private void save(File file, JsonObject obj){
        try(FileWriter fs = new FileWriter(file)){
            gson.toJson(obj, fs);
        } catch (IOException e) {e.printStackTrace();}
    }

    /**
     * Writes three recipes per set: a binder, a booster box, and a reverse recipe that turns a box
     * back into packs.
     */
    private void createRecipes(String id){
        JsonObject binder = new JsonObject();
        binder.addProperty("type", "minecraft:crafting_shapeless");

        JsonArray ingredients = new JsonArray();

        // The binder takes leather plus three items from the set's card tag, which save writes as
        // buddycards_<id>.json.
        ingredients.add(toJson("item", "minecraft:leather"));
        ingredients.add(toJson("tag", "buddycards:buddycards_"+id));
        ingredients.add(toJson("tag", "buddycards:buddycards_"+id));
        ingredients.add(toJson("tag", "buddycards:buddycards_"+id));

        binder.add("ingredients", ingredients);
        binder.add("result", toJson("item", "buddycards:buddycard_binder_"+id));




        save(new File(recipes, "binder_"+id+".json"), binder);

        JsonObject box = new JsonObject();

        box.addProperty("type", "minecraft:crafting_shaped");

        JsonArray pattern = new JsonArray();

        // Two rows of three x put six packs into each box, the same six packs the reverse recipe
        // gives back.
        pattern.add("xxx");
        pattern.add("xxx");

        box.add("pattern", pattern);

        JsonObject key = new JsonObject();

        key.add("x", toJson("item", "buddycards:buddycard_pack_"+id));

        box.add("key", key);

        box.add("result", toJson("item", "buddycards:buddycard_booster_box_"+id));

        save(new File(recipes, "booster_box_"+id+".json"), box);

        JsonObject pack = new JsonObject();

        pack.addProperty("type", "minecraft:crafting_shapeless");

        JsonArray packIngredients = new JsonArray();

        packIngredients.add(toJson("item", "buddycards:buddycard_booster_box_"+id));

        pack.add("ingredients", packIngredients);

        JsonObject result = new JsonObject();

        result.addProperty("item", "buddycards:buddycard_pack_"+id);
        result.addProperty("count", 6);

        pack.add("result", result);

        save(new File(recipes, "booster_box_reverse_"+id+".json"), pack);



    }

}
