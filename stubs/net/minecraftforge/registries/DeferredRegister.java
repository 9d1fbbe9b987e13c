// Stand-in for Forge's DeferredRegister: keeps entries in order and makes their values when the host fires registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    public DeferredRegister(String modid) {
        this.modid = modid;
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid + ":" + name), supplier);
        entries.add(object);
        return object;
    }

    /** Called by the host when registration fires for this register's type. */
    public void registerAll() {
        entries.forEach(RegistryObject::register);
    }

    public List<RegistryObject<? extends T>> getEntries() {
        return entries;
    }
}
