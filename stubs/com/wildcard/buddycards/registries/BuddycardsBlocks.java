// Stand-in for Buddycards' BuddycardsBlocks: the block register and the booster box properties.
package com.wildcard.buddycards.registries;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;

public class BuddycardsBlocks {
    public static final DeferredRegister<Block> BLOCKS = new DeferredRegister<>("buddycards");
    public static final Block.Properties BOOSTER_BOX_PROPERTIES = new Block.Properties();
}
