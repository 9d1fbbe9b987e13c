// Stand-in for Forge's IForgeRegistry: looks a registered value up by name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Returns null for a name the registry does not hold. */
    V getValue(ResourceLocation key);
}
