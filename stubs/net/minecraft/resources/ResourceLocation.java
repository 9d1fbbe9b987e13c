// Stand-in for Minecraft's ResourceLocation: a "namespace:path" name, "minecraft" when no namespace is given.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String location) {
        this.id = location.indexOf(':') < 0 ? "minecraft:" + location : location;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && location.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
