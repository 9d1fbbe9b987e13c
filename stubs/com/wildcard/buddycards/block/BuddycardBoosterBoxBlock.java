// Stand-in for Buddycards' BuddycardBoosterBoxBlock.
package com.wildcard.buddycards.block;

import java.util.function.BooleanSupplier;

import net.minecraft.world.level.block.Block;

public class BuddycardBoosterBoxBlock extends Block {
    public BuddycardBoosterBoxBlock(BooleanSupplier requirement, Properties properties) {
        super(properties);
    }
}
