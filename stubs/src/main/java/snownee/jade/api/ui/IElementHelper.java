// Stand-in for Jade's element factory.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;

public interface IElementHelper {
    static IElementHelper get() {
        return IElement::new;
    }

    IElement item(ItemStack stack, float scale, String text);
}
