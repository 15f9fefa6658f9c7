/*
 * Adds dex badges to Jade tooltips for Pokemon entities in two halves. On the server,
 * appendServerData searches the viewing player's party, PCs and advancement data for the entity's
 * species and writes three boolean flags into the accessor's tag. On the client, appendTooltip
 * reads those flags back and appends a caught or seen item icon, plus a shiny icon, to the
 * tooltip. The two halves share only the three tag keys, so nothing is drawn unless the server
 * side has written them. Defeated counts are read through a reflected field that is looked up once
 * and cached in static state.
 */
package com.zalnolix;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.player.PlayerAdvancementData;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/**
 * Single-instance enum so the same object can be registered both as the server data provider and
 * as the client tooltip component.
 */
public enum DexComponentProvider implements IEntityComponentProvider, IServerDataProvider<EntityAccessor> {

    INSTANCE;

    public static final ResourceLocation UID =
            ResourceLocation.fromNamespaceAndPath(ZalnoLix.MOD_ID, "dex_status");

    /**
     * Tag keys shared by the server writer and the client reader; renaming one means changing both
     * sides together.
     */
    private static final String KEY_CAUGHT = "dex_caught";
    private static final String KEY_SHINY  = "dex_shiny";
    private static final String KEY_SEEN   = "dex_seen";

    // Reflective access to PlayerAdvancementData.totalDefeatedCounts, resolved once
    private static volatile Field defeatedCountsField = null;
    /**
     * Set to true before the lookup is tried, so later calls skip the lookup; if it failed,
     * defeatedCountsField stays null and every defeated count reads as 0.
     */
    private static volatile boolean defeatedFieldChecked = false;

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    // ------------------------------------------------------------------------
    // Server side: compute caught/shiny/seen for this player
    // ------------------------------------------------------------------------
    @Override
    public void appendServerData(CompoundTag data, EntityAccessor accessor) {
        Entity entity = accessor.getEntity();
        // Returning here writes no keys at all, which the client treats as nothing to show.
        if (!(entity instanceof PokemonEntity pokemonEntity)) return;

        Player player = accessor.getPlayer();
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        Species species = pokemonEntity.getExposedSpecies();
        if (species == null) return;

        ResourceLocation speciesId = species.getResourceIdentifier();
        if (speciesId == null) return;

        boolean caught = false;
        boolean shiny  = false;

        // Check party
        try {
            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(serverPlayer);
            // Every party slot is scanned even after a match, so a shiny copy anywhere in the
            // party sets shiny; an exception from storage leaves both flags as they were.
            for (Pokemon p : party) {
                if (p == null) continue;
                if (speciesId.equals(p.getSpecies().getResourceIdentifier())) {
                    caught = true;
                    if (p.getShiny()) shiny = true;
                }
            }
        } catch (Exception ignored) {}

        // Check the PCs until a shiny copy of this species is found
        if (!shiny) {
            try {
                var allPCs = Cobblemon.INSTANCE.getStorage().getPCs(serverPlayer.m_20148_());
                for (PCStore pc : allPCs) {
                    for (Pokemon p : pc) {
                        if (p == null) continue;
                        if (speciesId.equals(p.getSpecies().getResourceIdentifier())) {
                            caught = true;
                            if (p.getShiny()) shiny = true;
                        }
                    }
                    // The check runs after a whole PC, so only the remaining PCs are skipped once
                    // a shiny is found; a non-shiny match sets caught and the scan continues.
                    if (shiny) break;
                }
            } catch (Exception ignored) {}
        }

        // Fall back to advancement data: collected aspects and defeated counts
        boolean seen = caught;

        try {
            PlayerAdvancementData advData = Cobblemon.playerData
                    .get(serverPlayer)
                    .getAdvancementData();

            // Collected aspects count as caught; a "shiny" aspect marks a shiny catch
            Map<ResourceLocation, Set<String>> aspects = advData.getAspectsCollected();

            // This runs only when no shiny stored Pokemon matched.
            if (!shiny && aspects.containsKey(speciesId)) {
                caught = true;
                Set<String> speciesAspects = aspects.getOrDefault(speciesId, Collections.emptySet());
                // Only the exact aspect string "shiny" sets the flag; any other aspects leave
                // shiny false.
                if (speciesAspects.contains("shiny")) {
                    shiny = true;
                }
            }

            // A defeated count above zero means the species was seen
            if (!seen) {
                // Reached only when neither party nor PCs held the species; getDefeatedCount
                // yields 0 on any failure, so seen stays false then.
                seen = getDefeatedCount(advData, speciesId) > 0;
            }

        } catch (Exception ignored) {}

        // Once the species checks pass, all three keys are written, even when every flag is false.
        data.m_128379_(KEY_CAUGHT, caught);
        data.m_128379_(KEY_SHINY, shiny);
        // Caught is ORed back in because a catch found only through aspects happens after seen was
        // copied; e.g. empty party and PCs with the species in aspects give caught true and seen
        // false until this write.
        data.m_128379_(KEY_SEEN, seen || caught);
    }

    // ------------------------------------------------------------------------
    // Client side: append badge icons to the tooltip
    // ------------------------------------------------------------------------
    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        // A missing seen key means the server returned early for this entity, so no badges are
        // drawn.
        if (!data.m_128441_(KEY_SEEN)) return;

        boolean seen   = data.m_128471_(KEY_SEEN);
        boolean caught = data.m_128471_(KEY_CAUGHT);
        boolean shiny  = data.m_128471_(KEY_SHINY);

        // Both false means the player has neither caught nor seen the species, and the tooltip is
        // left unchanged.
        if (!seen && !caught) return;

        IElementHelper helper = IElementHelper.get();

        List<IElement> row = new ArrayList<>();

        // A caught species shows a Poke Ball, otherwise a "Seen" marker
        if (caught) {
            // Icons are drawn at 0.75 scale with a text label; the Cobblemon poke_ball is used
            // when registered, otherwise the fallback item.
            row.add(helper.item(getCobblemonItem("poke_ball", Items.f_42616_), 0.75f, "Caught"));
        } else {
            row.add(helper.item(new ItemStack(Items.f_151059_), 0.75f, "Seen"));
        }

        // The shiny icon needs caught as well; a tag with shiny but not caught shows only the seen
        // marker.
        if (shiny && caught) {
            row.add(helper.item(new ItemStack(Items.f_42686_), 0.75f, "Shiny Caught"));
        }

        if (row.isEmpty()) return;

        // Prefer to append into the first line if it exists, otherwise add a new line.
        int lines = tooltip.size();
        if (lines >= 1) {
            for (IElement e : row) tooltip.append(0, e);
        } else if (lines >= 2) {
            for (IElement e : row) tooltip.append(1, e);
        } else {
            tooltip.add(Math.min(2, lines), row);
        }
    }

    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    private static ItemStack getCobblemonItem(String name, Item fallback) {
        // Looks the name up under the cobblemon namespace in the Forge item registry; a null
        // result, the excluded item or any exception all return the fallback stack.
        try {
            ResourceLocation key = ResourceLocation.fromNamespaceAndPath("cobblemon", name);
            Item item = ForgeRegistries.ITEMS.getValue(key);
            if (item != null && item != Items.f_41852_) {
                return new ItemStack(item);
            }
        } catch (Exception ignored) {}
        return new ItemStack(fallback);
    }

    @SuppressWarnings("unchecked")
    private static int getDefeatedCount(PlayerAdvancementData advData, ResourceLocation speciesId) {
        if (!defeatedFieldChecked) {
            defeatedFieldChecked = true;
            try {
                Field f = PlayerAdvancementData.class.getDeclaredField("totalDefeatedCounts");
                f.setAccessible(true);
                defeatedCountsField = f;
            } catch (Exception ignored) {}
        }

        if (defeatedCountsField == null) return 0;

        try {
            // Unchecked cast: values of another type fail inside this try when read and give 0.
            Map<ResourceLocation, Integer> map =
                    (Map<ResourceLocation, Integer>) defeatedCountsField.get(advData);
            if (map == null) return 0;
            return map.getOrDefault(speciesId, 0);
        } catch (Exception ignored) {
            return 0;
        }
    }
}
