// Stand-in for Minecraft's Block: the base type of the Buddycards booster box block.
package net.minecraft.world.level.block;

public class Block {
    public Block(Properties properties) {
    }

    public static class Properties {
    }
}
