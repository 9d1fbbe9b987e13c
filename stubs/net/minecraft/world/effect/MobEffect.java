// Stand-in for Minecraft's MobEffect: an effect known by its registry name.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final ResourceLocation registryName;

    public MobEffect(String registryName) {
        this.registryName = new ResourceLocation(registryName);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
