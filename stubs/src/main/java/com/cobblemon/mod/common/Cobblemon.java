// Stand-in for Cobblemon's entry point: each player's Pokemon storage and data.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.player.PlayerAdvancementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();
        private final Map<UUID, List<PCStore>> pcs = new HashMap<>();

        public PlayerPartyStore getParty(ServerPlayer player) {
            return parties.computeIfAbsent(player.m_20148_(), id -> new PlayerPartyStore());
        }

        public List<PCStore> getPCs(UUID player) {
            return pcs.computeIfAbsent(player, id -> new ArrayList<>());
        }
    }

    public static class PlayerDataStore {
        private final Map<UUID, PlayerData> data = new HashMap<>();

        public PlayerData get(ServerPlayer player) {
            return data.computeIfAbsent(player.m_20148_(), id -> new PlayerData(new PlayerAdvancementData()));
        }
    }

    public record PlayerData(PlayerAdvancementData getAdvancementData) {
    }
}
