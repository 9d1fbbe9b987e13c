/*
 * Describes one card set as JSON: card counts per rarity and the effects its medal grants. It also
 * registers the matching Buddycards cards, pack, binder, medal and booster box. Sets built with
 * the public constructor add themselves to CustomCards.sets at once, while sets read from files
 * are added by CustomCards.loadAllSets. registerSet then stores the BuddycardSet in
 * CustomCards.cardSets and writes its resource pack.
 */
package fenrerio.dev.customcards.data;

import com.wildcard.buddycards.block.BuddycardBoosterBoxBlock;
import com.wildcard.buddycards.core.BuddycardSet;
import com.wildcard.buddycards.item.BuddycardBinderItem;
import com.wildcard.buddycards.item.BuddycardBoosterBoxItem;
import com.wildcard.buddycards.item.BuddycardPackItem;
import com.wildcard.buddycards.item.BuddycardSetPackItem;
import com.wildcard.buddycards.item.BuddysteelSetMedalItem;
import com.wildcard.buddycards.item.IMedalTypes;
import com.wildcard.buddycards.registries.BuddycardsBlocks;
import com.wildcard.buddycards.registries.BuddycardsItems;

import fenrerio.dev.customcards.CustomCards;
import fenrerio.dev.customcards.datagen.Datagen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.RegistryObject;

public class CardSetData extends JsonData {
	int common;
	int uncommon;
	int rare;
	int epic;

	/**
	 * Transient, so it is neither saved to nor read from the set file. Datagen writes textures and
	 * lang files only while it is true.
	 */
	public transient boolean genResources = true;
	ArrayList<MedalEffect> medalEffects = new ArrayList<>();

	public CardSetData(String setName, int commonCards, int uncommonCards, int rareCards, int epicCards, List<MedalEffect> effects) {
		this.name = setName;
		this.common = commonCards;
		this.uncommon = uncommonCards;
		this.rare = rareCards;
		this.epic = epicCards;
		this.medalEffects.addAll(effects);

		CustomCards.loadSet(this);
	}

	// Gson calls this when loading a file, so the field defaults apply and the set is not registered twice.
	private CardSetData() {
	}

	public String getName() {
		return name;
	}

	public String getID() {
		// Spaces become underscores, then the text is lowercased: "Test Set" gives "test_set",
		// which prefixes every registry name below.
		return name.replace(" ", "_").toLowerCase();
	}

	public void registerSet() {
		BuddycardSet set = new BuddycardSet(getID());
		// index is the start passed for each rarity and grows by that rarity's count, so the
		// rarities get consecutive ranges. Counts of 10, 8, 5 and 3 give commons 1-10, uncommons
		// 11-18, rares 19-23 and epics 24-26. A count of zero or less is skipped and leaves index
		// unchanged.
		int index = 1;
		CustomCards.LOGGER.info("Set Registered: "+set.getName());
		if (common > 0) {
			BuddycardsItems.registerCards(set, index, common, Rarity.COMMON, BuddycardsItems.DEFAULT_CARD_PROPERTIES, BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT);
			index += common;
		}
		if (uncommon > 0) {
			BuddycardsItems.registerCards(set, index, uncommon, Rarity.UNCOMMON, BuddycardsItems.DEFAULT_CARD_PROPERTIES, BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT);
			index += uncommon;
		}
		if (rare > 0) {
			BuddycardsItems.registerCards(set, index, rare, Rarity.RARE, BuddycardsItems.DEFAULT_CARD_PROPERTIES, BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT);
			index += rare;
		}
		if (epic > 0) {
			BuddycardsItems.registerCards(set, index, epic, Rarity.EPIC, BuddycardsItems.DEFAULT_CARD_PROPERTIES, BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT);
		}

		RegistryObject<BuddycardPackItem> pack = BuddycardsItems.ITEMS.register("buddycard_pack_" + getID(), () -> new BuddycardSetPackItem(
				BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT, set, 4, 1, BuddycardsItems.DEFAULT_RARITY_WEIGHTS, BuddycardsItems.DEFAULT_PACK_PROPERTIES
		));

		BuddycardsItems.ITEMS.register("buddycard_binder_" + getID(), () -> new BuddycardBinderItem(
				BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT, BuddycardsItems.DEFAULT_BINDER_PROPERTIES
		));

		// The medal applies the entry of medalEffects at position i, so i must be less than the
		// list's size.
		IMedalTypes medalType = (p, i) -> p.m_7292_(this.medalEffects.get(i).getEffect());

		BuddycardsItems.ITEMS.register("buddysteel_medal_" + getID(), () -> new BuddysteelSetMedalItem(
				BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT, medalType, set, BuddycardsItems.DEFAULT_MEDAL_PROPERTIES
		));

		// The block and the item share a name, which works because blocks and items sit in
		// separate registries.
		RegistryObject<BuddycardBoosterBoxBlock> boxBlock = BuddycardsBlocks.BLOCKS.register("buddycard_booster_box_" + getID(), () -> new BuddycardBoosterBoxBlock(
				BuddycardsItems.DEFAULT_BUDDYCARD_REQUIREMENT, BuddycardsBlocks.BOOSTER_BOX_PROPERTIES
		));

		// boxBlock.get() and pack are read inside the supplier, so they are resolved when the item
		// is constructed, not while registerSet runs.
		BuddycardsItems.ITEMS.register("buddycard_booster_box_" + getID(), () -> new BuddycardBoosterBoxItem(
				boxBlock.get(), pack, BuddycardsItems.DEFAULT_UNCOMMON_PROPERTIES
		));

		// Keyed by ID, as CustomCards.sets is.
		CustomCards.cardSets.put(getID(), set);
		Datagen.generateResources(this, set);
	}

}
