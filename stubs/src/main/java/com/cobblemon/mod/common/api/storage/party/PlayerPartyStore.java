// Stand-in for Cobblemon's party of a player.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;

public class PlayerPartyStore extends ArrayList<Pokemon> {
}
