// Stand-in for Minecraft's MobEffects: only the effects this mod names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19617_ = new MobEffect("minecraft:absorption");
    public static final MobEffect f_19599_ = new MobEffect("minecraft:mining_fatigue");
}
