// Stand-in for Cobblemon's advancement data of a player.
package com.cobblemon.mod.common.api.storage.player;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancementData {
    private final HashMap<ResourceLocation, Set<String>> aspectsCollected = new HashMap<>();
    private final HashMap<ResourceLocation, Integer> totalDefeatedCounts = new HashMap<>();

    public HashMap<ResourceLocation, Set<String>> getAspectsCollected() {
        return aspectsCollected;
    }

    public void countDefeat(ResourceLocation species) {
        totalDefeatedCounts.merge(species, 1, Integer::sum);
    }
}
