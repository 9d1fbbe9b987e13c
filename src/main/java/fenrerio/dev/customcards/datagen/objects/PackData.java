/*
 * Holds a pack.mcmeta object with pack_format 8 and a description that names the set when a name
 * is given. save writes it to the exact file passed in, not into a folder.
 */
package fenrerio.dev.customcards.datagen.objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PackData {
    JsonObject obj = new JsonObject();

    public PackData(String name){
        JsonObject pack = new JsonObject();

        pack.addProperty("pack_format", 8);
        pack.addProperty("description", "Resources for the " + name + " set");

        obj.add("pack", pack);
    }

    public PackData(){
        JsonObject pack = new JsonObject();

        pack.addProperty("pack_format", 8);
        pack.addProperty("description", "Resources for CustomCards");

        obj.add("pack", pack);
    }

    public void save(Gson gson, File file){
        try(FileWriter fs = new FileWriter(file)){
            gson.toJson(obj, fs);
        } catch (IOException e) {e.printStackTrace();}
    }
}
