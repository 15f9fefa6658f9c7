// Stand-in for Jade's tooltip element.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;

public record IElement(ItemStack stack, float scale, String text) {
    @Override
    public String toString() {
        return "[" + stack + " " + text + "]";
    }
}
