// Stand-in for Cobblemon: each player's Pokemon and data.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.player.PlayerAdvancementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    public static final PlayerDataStore playerData = new PlayerDataStore();

    private final Storage storage = new Storage();

    public Storage getStorage() {
        return storage;
    }

    public static class Storage {
        private final HashMap<ServerPlayer, PlayerPartyStore> parties = new HashMap<>();
        private final HashMap<UUID, List<PCStore>> pcs = new HashMap<>();

        public PlayerPartyStore getParty(ServerPlayer player) {
            // Creates an empty party on first use and keeps it only in memory, keyed by the player
            // object, whereas Cobblemon loads and saves parties.
            return parties.computeIfAbsent(player, p -> new PlayerPartyStore());
        }

        public List<PCStore> getPCs(UUID player) {
            return pcs.computeIfAbsent(player, p -> new ArrayList<>());
        }
    }

    public static class PlayerDataStore extends HashMap<ServerPlayer, PlayerData> {
        public PlayerData get(ServerPlayer player) {
            return computeIfAbsent(player, p -> new PlayerData(new PlayerAdvancementData()));
        }
    }

    public record PlayerData(PlayerAdvancementData getAdvancementData) {
    }
}
