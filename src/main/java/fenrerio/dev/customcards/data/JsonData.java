/*
 * Base class for objects stored as pretty-printed JSON through one shared Gson instance, with name
 * doubling as the file name.
 */
package fenrerio.dev.customcards.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import fenrerio.dev.customcards.CustomCards;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public abstract class JsonData {
	/**
	 * save(File) uses this as the file stem, so a subclass that never sets it writes name.json.
	 */
	String name = "name";

	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	public void save(File file, String name) {
		try (FileWriter writer = new FileWriter(new File(file, name))) {
			gson.toJson(this, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void save(File file) {
		this.save(file, name + ".json");
	}

	public void save() {
		this.save(CustomCards.file);
	}

	/**
	 * Returns null for a missing, empty, unreadable or malformed file.
	 */
	public static <T extends JsonData> T load(File f, Class<T> clazz) {
		if (f.exists()) {
			try (FileReader reader = new FileReader(f)) {
				return gson.fromJson(reader, clazz);
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}


}
