// Stand-in for Forge's ForgeRegistries: the game's mob effects, by registry name.
package net.minecraftforge.registries;

import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class ForgeRegistries {
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = Stream.of(MobEffects.f_19617_, MobEffects.f_19599_)
            .collect(Collectors.toMap(MobEffect::getRegistryName, Function.identity()))::get;
}
