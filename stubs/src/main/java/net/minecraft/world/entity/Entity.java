// Stand-in for Minecraft's entity, printed as its name.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    /**
     * Every entity gets a fresh random UUID, players included, while Minecraft gives a player the
     * UUID of their profile.
     */
    private final UUID uuid = UUID.randomUUID();
    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    protected Entity() {
        this("player");
    }

    public UUID m_20148_() {
        return uuid;
    }

    @Override
    public String toString() {
        return name;
    }
}
