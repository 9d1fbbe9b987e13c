// Stand-in for Buddycards' BuddycardsItems: the item register, the default values and the making of a set's cards.
package com.wildcard.buddycards.registries;

import com.wildcard.buddycards.core.BuddycardSet;
import com.wildcard.buddycards.item.BuddycardItem;

import java.util.function.BooleanSupplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;

public class BuddycardsItems {
    public static final DeferredRegister<Item> ITEMS = new DeferredRegister<>("buddycards");

    public static final BooleanSupplier DEFAULT_BUDDYCARD_REQUIREMENT = () -> true;
    /** Pack weights by rarity: common, uncommon, rare, epic. */
    public static final int[] DEFAULT_RARITY_WEIGHTS = {12, 6, 2, 1};
    public static final Item.Properties DEFAULT_CARD_PROPERTIES = new Item.Properties();
    public static final Item.Properties DEFAULT_PACK_PROPERTIES = new Item.Properties();
    public static final Item.Properties DEFAULT_BINDER_PROPERTIES = new Item.Properties();
    public static final Item.Properties DEFAULT_MEDAL_PROPERTIES = new Item.Properties();
    public static final Item.Properties DEFAULT_UNCOMMON_PROPERTIES = new Item.Properties();

    /** Makes the cards numbered first to first + count - 1, adds them to the set and registers each. */
    public static void registerCards(BuddycardSet set, int first, int count, Rarity rarity, Item.Properties properties, BooleanSupplier requirement) {
        for (int number = first; number < first + count; number++) {
            BuddycardItem card = new BuddycardItem(requirement, set, number, rarity, properties);
            set.getCards().add(card);
            ITEMS.register("buddycard_" + set.getName() + number, () -> card);
        }
    }
}
