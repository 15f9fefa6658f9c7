// Stand-in for Minecraft's item, printed as its id.
package net.minecraft.world.item;

public record Item(String id) {
    @Override
    public String toString() {
        return id;
    }
}
