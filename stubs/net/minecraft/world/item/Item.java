// Stand-in for Minecraft's Item: the base type of the Buddycards items.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
