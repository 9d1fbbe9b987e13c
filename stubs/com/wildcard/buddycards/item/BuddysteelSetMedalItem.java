// Stand-in for Buddycards' BuddysteelSetMedalItem: a set's medal and the effect hook it applies.
package com.wildcard.buddycards.item;

import com.wildcard.buddycards.core.BuddycardSet;

import java.util.function.BooleanSupplier;

import net.minecraft.world.item.Item;

public class BuddysteelSetMedalItem extends Item {
    private final IMedalTypes medalType;
    private final BuddycardSet set;

    public BuddysteelSetMedalItem(BooleanSupplier requirement, IMedalTypes medalType, BuddycardSet set, Properties properties) {
        super(properties);
        this.medalType = medalType;
        this.set = set;
    }

    public IMedalTypes getMedalType() {
        return medalType;
    }

    public BuddycardSet getSet() {
        return set;
    }
}
