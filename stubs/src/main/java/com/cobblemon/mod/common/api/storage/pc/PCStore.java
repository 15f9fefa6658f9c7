// Stand-in for one PC of a player in Cobblemon.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;

public class PCStore extends ArrayList<Pokemon> {
}
