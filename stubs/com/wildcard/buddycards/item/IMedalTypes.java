// Stand-in for Buddycards' IMedalTypes: what a medal does to the player who wears it.
package com.wildcard.buddycards.item;

import net.minecraft.world.entity.player.Player;

public interface IMedalTypes {
    void applyEffect(Player player, int index);
}
