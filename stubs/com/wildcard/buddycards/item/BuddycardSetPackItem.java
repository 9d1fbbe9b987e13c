// Stand-in for Buddycards' BuddycardSetPackItem: a pack that holds cards of one set.
package com.wildcard.buddycards.item;

import com.wildcard.buddycards.core.BuddycardSet;

import java.util.function.BooleanSupplier;

public class BuddycardSetPackItem extends BuddycardPackItem {
    public BuddycardSetPackItem(BooleanSupplier requirement, BuddycardSet set, int cards, int foils, int[] rarityWeights, Properties properties) {
        super(requirement, properties);
    }
}
