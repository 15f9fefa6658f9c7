// Stand-in for Cobblemon's advancement data of a player.
package com.cobblemon.mod.common.api.storage.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancementData {
    private final Map<ResourceLocation, Set<String>> aspectsCollected = new HashMap<>();
    // No getter: the mod reads it by reflection.
    private final Map<ResourceLocation, Integer> totalDefeatedCounts = new HashMap<>();

    public Map<ResourceLocation, Set<String>> getAspectsCollected() {
        return aspectsCollected;
    }

    public void countDefeat(ResourceLocation species) {
        totalDefeatedCounts.merge(species, 1, Integer::sum);
    }
}
