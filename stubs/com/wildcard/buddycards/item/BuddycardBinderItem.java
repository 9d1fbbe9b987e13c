// Stand-in for Buddycards' BuddycardBinderItem.
package com.wildcard.buddycards.item;

import java.util.function.BooleanSupplier;

import net.minecraft.world.item.Item;

public class BuddycardBinderItem extends Item {
    public BuddycardBinderItem(BooleanSupplier requirement, Properties properties) {
        super(properties);
    }
}
