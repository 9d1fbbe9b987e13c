// Stand-in for Buddycards' BuddycardPackItem: a pack of cards.
package com.wildcard.buddycards.item;

import java.util.function.BooleanSupplier;

import net.minecraft.world.item.Item;

public class BuddycardPackItem extends Item {
    public BuddycardPackItem(BooleanSupplier requirement, Properties properties) {
        super(properties);
    }
}
