// Stand-in for Cobblemon's species.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.resources.ResourceLocation;

public record Species(ResourceLocation getResourceIdentifier) {
}
