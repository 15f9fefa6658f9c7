// Stand-in for Cobblemon's Pokemon entity.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import net.minecraft.world.entity.Entity;

public class PokemonEntity extends Entity {
    private final Species species;

    public PokemonEntity(Species species) {
        super(species.getResourceIdentifier().path());
        this.species = species;
    }

    public Species getExposedSpecies() {
        return species;
    }
}
