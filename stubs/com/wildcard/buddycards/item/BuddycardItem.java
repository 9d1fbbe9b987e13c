// Stand-in for Buddycards' BuddycardItem: one numbered card of a set.
package com.wildcard.buddycards.item;

import com.wildcard.buddycards.core.BuddycardSet;

import java.util.function.BooleanSupplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Drops its set argument, unlike Buddycards' card, which keeps its set.
 */
public class BuddycardItem extends Item {
    private final int cardNumber;
    private final Rarity rarity;

    public BuddycardItem(BooleanSupplier requirement, BuddycardSet set, int cardNumber, Rarity rarity, Properties properties) {
        super(properties);
        this.cardNumber = cardNumber;
        this.rarity = rarity;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public Rarity getRarity() {
        return rarity;
    }
}
