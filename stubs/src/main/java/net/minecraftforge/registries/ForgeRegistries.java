// Stand-in for Forge's registries that the mod reads.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static class Registry extends HashMap<ResourceLocation, Item> {
        /**
         * Unknown ids give null here; Forge's item registry returns air.
         */
        public Item getValue(ResourceLocation key) {
            return get(key);
        }
    }
}
