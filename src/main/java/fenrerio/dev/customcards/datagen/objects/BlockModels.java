/*
 * Generates four block model JSON files for one card set's booster box, one per fill level. The
 * public save runs levels 1 to 4, and each level takes the same path: it picks its element list,
 * getModel wraps that list with the set's textures, level 1 also gets the display transforms, and
 * the result is written into the given folder. getElement and getFace build the cuboid and face
 * objects that every level uses. The set name read in the constructor is the only state, and it
 * goes into the texture paths and the file names.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wildcard.buddycards.core.BuddycardSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class BlockModels {

    /**
     * Set name from BuddycardSet.getName(); it is spliced into the side and top texture paths and
     * into each output file name.
     */
    String id;



    public BlockModels(BuddycardSet set){
        id = set.getName();
    }

    public void save(Gson gson, File file){
        // Levels 1 to 4 match the layers values that BoosterBoxData maps to these model names, so
        // each blockstate variant has a file to point at.
        for (int i = 1; i <= 4; i++) {
            save(gson, file, i);
        }
    }

    // Writes the booster box model for the given number of layers (1 to 4)
    private void save(Gson gson, File file, int num){
        // Any num other than 1, 2 or 3 falls through to the single full cube built by getFour.
        List<JsonObject> elements = num == 1 ? getOne() :
                num == 2 ? getTwo() :
                num == 3 ? getThree() : getFour();

        JsonObject obj = getModel(elements);

        // ItemModels points the booster box item at the level 1 model, so the in-hand, GUI and
        // ground transforms are defined only here.
        if (num == 1) display(obj);

        // The level is appended directly after the id, so set "abc" at level 2 writes
        // buddycard_booster_box_abc2.json; an IOException is printed and this level is skipped,
        // while the loop in save goes on to the next one.
        try(FileWriter fs = new FileWriter(new File(file, "buddycard_booster_box_"+id + num +".json"))){
            gson.toJson(obj, fs);
        } catch (IOException e) {e.printStackTrace();}
    }

    /**
     * Each entry gives rotation, translation and scale as arrays of three numbers, and render
     * leaves out any part passed as null.
     */
    private void display(JsonObject obj) {
        JsonObject display = new JsonObject();

        display.add("thirdperson_righthand", render(toJsonArray(75,45,0), toJsonArray(0,2.5,1.5), toJsonArray(0.375, 0.375, 0.375)));
        display.add("thirdperson_lefthand", render(toJsonArray(75,45,0), toJsonArray(0,2.5,1.5), toJsonArray(0.375, 0.375, 0.375)));
        display.add("firstperson_righthand", render(toJsonArray(0,45,0), toJsonArray(0,1.5,0), toJsonArray(0.4,0.4,0.4)));
        display.add("firstperson_lefthand", render(toJsonArray(0,45,0), toJsonArray(0,1.5,0), toJsonArray(0.4,0.4,0.4)));
        // Ground passes only a scale, so its entry ends up as a uniform 0.25 scale with no
        // rotation or translation keys.
        display.add("ground", render(null, null, toJsonArray(0.25, 0.25, 0.25)));
        display.add("gui", render(toJsonArray(30, 45, 0), toJsonArray(0,2,0), toJsonArray(0.625, 0.625, 0.625)));
        display.add("head", render(toJsonArray(0, -180, 0), null, null));
        display.add("fixed", render(toJsonArray(0, -180, 0), null, toJsonArray(0.5, 0.5, 0.5)));


        obj.add("display", display);
    }

    /**
     * Adds only the non-null arrays, so a call with all three null would yield an empty object.
     */
    private JsonObject render(JsonArray rotation, JsonArray translation, JsonArray scale){
        JsonObject obj = new JsonObject();

        if (rotation != null)obj.add("rotation", rotation);
        if (translation != null)obj.add("translation", translation);
        if (scale != null)obj.add("scale", scale);


        return obj;
    }

    /**
     * Taking Number lets integer angles such as 45 and fractional values such as 0.375 share one
     * helper.
     */
    private JsonArray toJsonArray(Number a, Number b, Number c){
        JsonArray array = new JsonArray();

        array.add(a); array.add(b); array.add(c);

        return array;
    }

    /**
     * Level 1 is a base block 4 units tall plus a backing slab one unit deep that stands on it
     * from y 4 to 8.
     */
    private List<JsonObject> getOne(){
        List<JsonObject> elements = new ArrayList<>();

        // Side faces use uv 0,0,16,4 from the side texture #1, so the 16-by-4 face maps one texel
        // per unit; up takes the top texture #2 and down the bottom texture #0.
        elements.add(getElement(
                new BlockPos(0, 0, 0),
                new BlockPos(16, 4, 16),
                getFace(16, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(16, 16, "#2"),
                getFace(16, 16, "#0")));

        // The slab is 16 wide, 4 tall and 1 deep, so its east and west faces are 1 by 4 and its up
        // and down faces are 16 by 1, all cut from the side texture.
        elements.add(getElement(
                new BlockPos(0, 4, 0),
                new BlockPos(16, 8, 1),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 1, "#1"),
                getFace(16, 1, "#1")));

        return elements;
    }

    /**
     * Level 2 repeats the level 1 layout with the base raised to 8 and the slab moved to y 8 to
     * 12.
     */
    private List<JsonObject> getTwo() {
        List<JsonObject> elements = new ArrayList<>();

        elements.add(getElement(
                new BlockPos(0, 0, 0),
                new BlockPos(16, 8, 16),
                getFace(16, 8, "#1"),
                getFace(16, 8, "#1"),
                getFace(16, 8, "#1"),
                getFace(16, 8, "#1"),
                getFace(16, 16, "#2"),
                getFace(16, 16, "#0")));

        elements.add(getElement(
                new BlockPos(0, 8, 0),
                new BlockPos(16, 12, 1),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 1, "#1"),
                getFace(16, 1, "#1")));

        return elements;
    }

    /**
     * Level 3 has a base 12 tall and a slab from y 12 to 16, so the slab top reaches the full
     * block height.
     */
    private List<JsonObject> getThree() {
        List<JsonObject> elements = new ArrayList<>();

        elements.add(getElement(
                new BlockPos(0, 0, 0),
                new BlockPos(16, 12, 16),
                getFace(16, 12, "#1"),
                getFace(16, 12, "#1"),
                getFace(16, 12, "#1"),
                getFace(16, 12, "#1"),
                getFace(16, 16, "#2"),
                getFace(16, 16, "#0")));

        elements.add(getElement(
                new BlockPos(0, 12, 0),
                new BlockPos(16, 16, 1),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 4, "#1"),
                getFace(1, 4, "#1"),
                getFace(16, 1, "#1"),
                getFace(16, 1, "#1")));

        return elements;
    }

    /**
     * Level 4 is one full 16-unit cube with no slab, and its side faces use the whole 16-by-16 uv.
     */
    private List<JsonObject> getFour() {
        List<JsonObject> elements = new ArrayList<>();

        elements.add(getElement(
                new BlockPos(0, 0, 0),
                new BlockPos(16, 16, 16),
                getFace(16, 16, "#1"),
                getFace(16, 16, "#1"),
                getFace(16, 16, "#1"),
                getFace(16, 16, "#1"),
                getFace(16, 16, "#2"),
                getFace(16, 16, "#0")));

        return elements;
    }

    /**
     * The texture keys are the ones the faces reference: #0 is the shared bottom, #1 the set's
     * side and #2 the set's top, and the particle reuses the bottom texture.
     */
    private JsonObject getModel(List<JsonObject> eleList){
        JsonObject obj = new JsonObject();

        obj.addProperty("parent", "block/block");

        JsonObject textures = new JsonObject();
        textures.addProperty("0", "buddycards:block/booster_box_bottom");
        textures.addProperty("1", "buddycards:block/booster_box_"+ id +"_side");
        textures.addProperty("2", "buddycards:block/booster_box_"+ id +"_top");
        textures.addProperty("particle", "buddycards:block/booster_box_bottom");

        obj.add("textures", textures);

        JsonArray elements = new JsonArray();

        // Elements keep their list order in the output array.
        for(JsonObject element : eleList){
            elements.add(element);
        }


        obj.add("elements", elements);

        return obj;
    }

    /**
     * from and to are each filled with m_123341_, m_123342_ and m_123343_ of the given BlockPos,
     * in that order, and the six face objects are stored under their direction names.
     */
    private JsonObject getElement(BlockPos origin, BlockPos end, JsonObject north, JsonObject east, JsonObject south, JsonObject west, JsonObject up, JsonObject down){
        JsonObject obj = new JsonObject();

        JsonArray from = new JsonArray();
        from.add(origin.m_123341_());
        from.add(origin.m_123342_());
        from.add(origin.m_123343_());
        obj.add("from", from);

        JsonArray to = new JsonArray();
        to.add(end.m_123341_());
        to.add(end.m_123342_());
        to.add(end.m_123343_());
        obj.add("to", to);

        JsonObject faces = new JsonObject();

        faces.add("north", north);
        faces.add("east", east);
        faces.add("south", south);
        faces.add("west", west);
        faces.add("up", up);
        faces.add("down", down);

        obj.add("faces", faces);

        return obj;
    }

    /**
     * The uv always starts at 0,0 and spans x by y, so getFace(16, 12, "#1") gives uv [0,0,16,12],
     * the top-left corner of the texture at the face's own size.
     */
    private JsonObject getFace(int x, int y, String texture){
        JsonObject obj = new JsonObject();

        JsonArray uv = new JsonArray();
        uv.add(0);
        uv.add(0);
        uv.add(x);
        uv.add(y);

        obj.add("uv", uv);

        obj.addProperty("texture", texture);

        return obj;
    }
}
