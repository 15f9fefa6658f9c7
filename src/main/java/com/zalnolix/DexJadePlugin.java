/*
 * Registers the shared DexComponentProvider with Jade for PokemonEntity twice: once as a common
 * data provider so the server fills the tag, and once as a client component that draws the badges
 * from that tag.
 */
package com.zalnolix;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("zalnolix")
@SuppressWarnings("unused") // discovered reflectively by Jade
public class DexJadePlugin implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration reg) {
        reg.registerEntityDataProvider(DexComponentProvider.INSTANCE, PokemonEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration reg) {
        reg.registerEntityComponent(DexComponentProvider.INSTANCE, PokemonEntity.class);
    }
}
