/*
 * Tests DexComponentProvider: its server half writes three boolean keys into a tag from the
 * player's party, PCs and advancement data, and its client half turns that tag into an item badge.
 * The status helper runs the server half and reads the keys back as a string; badges runs the
 * client half on a tag built from such a string.
 */
package com.zalnolix;

import static org.junit.Assert.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import host.Game;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.Test;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.ITooltip;

public class DexComponentProviderTest {
    static final String[] KEYS = {"dex_caught", "dex_shiny", "dex_seen"};
    static final ResourceLocation PIKACHU = ResourceLocation.fromNamespaceAndPath("cobblemon", "pikachu");
    /**
     * Cobblemon's storage and player data are static maps keyed by player, so a fresh ServerPlayer
     * per test keeps tests apart; ForgeRegistries.ITEMS stays shared between them.
     */
    final ServerPlayer player = new ServerPlayer();
    final PokemonEntity wild = new PokemonEntity(new Species(PIKACHU));

    @Test
    public void loadAndLookAtPartyPokemon() throws Exception {
        var game = new Game();
        // Needs the built mod and its META-INF/mods.toml in target/classes, so compile first.
        game.load(Path.of("target/classes"));
        assertEquals(PokemonEntity.class, game.common.providers.get(DexComponentProvider.INSTANCE));
        assertEquals(PokemonEntity.class, game.client.components.get(DexComponentProvider.INSTANCE));
        assertEquals("zalnolix:dex_status", DexComponentProvider.INSTANCE.getUid().toString());
        var ball = ResourceLocation.fromNamespaceAndPath("cobblemon", "poke_ball");
        ForgeRegistries.ITEMS.put(ball, new Item(ball.toString()));
        Cobblemon.INSTANCE.getStorage().getParty(player).add(pikachu(false));
        // Game.look puts the entity name, pikachu, on the first line, and the badge is appended to
        // that line.
        assertEquals("pikachu [cobblemon:poke_ball Caught]", game.look(player, wild).toString());
    }

    // Flags caught, shiny, seen: 1 true, 0 false, - no key.
    @Test
    public void partyAndPcs() {
        var pcs = Cobblemon.INSTANCE.getStorage().getPCs(player.m_20148_());
        for (int i = 0; i < 3; i++) pcs.add(new PCStore());
        pcs.get(1).add(pikachu(false));
        pcs.get(2).add(pikachu(true));
        // PC 0 is empty and the two Pikachu sit in PCs 1 and 2, so later PCs are searched too.
        assertEquals("111", status(wild, player));
        pcs.clear();
        Cobblemon.INSTANCE.getStorage().getParty(player).addAll(List.of(pikachu(false), pikachu(true)));
        assertEquals("111", status(wild, player));
    }

    @Test
    public void advancementDataAndEarlyReturns() {
        assertEquals("000", status(wild, player));
        var data = Cobblemon.playerData.get(player).getAdvancementData();
        // A collected shiny aspect alone gives all three flags.
        data.getAspectsCollected().put(PIKACHU, Set.of("shiny"));
        assertEquals("111", status(wild, player));
        data.getAspectsCollected().clear();
        data.countDefeat(PIKACHU);
        assertEquals("001", status(wild, player));
        // Any entity that isn't a PokemonEntity, or a looker that isn't a ServerPlayer, leaves the
        // tag without keys.
        assertEquals("---", status(new Entity("zombie"), player));
        assertEquals("---", status(wild, new Player()));
    }

    @Test
    public void badges() {
        // A missing seen key, or neither seen nor caught: no badge.
        assertEquals("", badges("1"));
        assertEquals("", badges("010"));
        // Shiny without caught: the Seen badge alone.
        assertEquals("[" + Items.f_151059_ + " Seen]", badges("011"));
        // No Poke Ball registered: the fallback item.
        ForgeRegistries.ITEMS.clear();
        assertEquals("[" + Items.f_42616_ + " Caught]", badges("101"));
    }

    private static Pokemon pikachu(boolean shiny) {
        return new Pokemon(new Species(PIKACHU), shiny);
    }

    /**
     * One character per key in KEYS order; caught and seen true with shiny false reads 101.
     */
    private static String status(Entity entity, Player looker) {
        var data = new CompoundTag();
        DexComponentProvider.INSTANCE.appendServerData(data, new EntityAccessor(entity, looker, data));
        String flags = "";
        for (String key : KEYS) flags += !data.m_128441_(key) ? "-" : data.m_128471_(key) ? "1" : "0";
        return flags;
    }

    // Badges on an empty tooltip come as a new line.
    private static String badges(String flags) {
        var data = new CompoundTag();
        // Characters map to keys in KEYS order, so "1" sets dex_caught alone.
        for (int i = 0; i < flags.length(); i++) data.m_128379_(KEYS[i], flags.charAt(i) == '1');
        var tooltip = new ITooltip();
        // Entity, player and config are null: the badge comes from the tag alone.
        DexComponentProvider.INSTANCE.appendTooltip(tooltip, new EntityAccessor(null, null, data), null);
        return tooltip.toString();
    }
}
