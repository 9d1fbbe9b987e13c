// Stand-in for Buddycards' BuddycardBoosterBoxItem: places its box block and keeps the pack it holds.
package com.wildcard.buddycards.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BuddycardBoosterBoxItem extends BlockItem {
    private final RegistryObject<BuddycardPackItem> pack;

    public BuddycardBoosterBoxItem(Block block, RegistryObject<BuddycardPackItem> pack, Properties properties) {
        super(block, properties);
        this.pack = pack;
    }

    public RegistryObject<BuddycardPackItem> getPack() {
        return pack;
    }
}
