/*
 * Stores a mob effect by its registry name string so that it can be written to JSON, and rebuilds
 * an effect instance from that name on each call to getEffect.
 */
package fenrerio.dev.customcards.data;

import fenrerio.dev.customcards.CustomCards;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public class MedalEffect {
	String effect;
	int mod;

	public MedalEffect(MobEffect effect, int mod) {
		this.effect = Objects.requireNonNull(effect.getRegistryName()).toString();
		this.mod = mod;
	}

	public MobEffectInstance getEffect() {
		MobEffect mobEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(this.effect));
		if (mobEffect == null) {
			CustomCards.LOGGER.error("MobEffect wasn't found! " + this.effect);
			// An unknown name is logged and falls back to a fixed effect. Both instances last 300
			// ticks and use mod as the amplifier.
			return new MobEffectInstance(MobEffects.f_19599_, 300, this.mod, false, false, true);
		}
		return new MobEffectInstance(mobEffect, 300, this.mod, false, false, true);
	}

}
