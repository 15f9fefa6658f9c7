// Stand-in for Minecraft's items that the mod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item("minecraft:air");
    public static final Item f_42616_ = new Item("minecraft:f_42616_");
    public static final Item f_151059_ = new Item("minecraft:f_151059_");
    public static final Item f_42686_ = new Item("minecraft:f_42686_");
}
