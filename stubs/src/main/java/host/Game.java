// Stand-in for the game: loads the mod and shows tooltips.
package host;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

public class Game {
    public final IWailaCommonRegistration common = new IWailaCommonRegistration();
    public final IWailaClientRegistration client = new IWailaClientRegistration();

    public void load(Path mod) throws Exception {
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        var loader = new URLClassLoader(new URL[] {mod.toUri().toURL()});
        String modId = Files.readAllLines(root.resolve("META-INF/mods.toml")).stream()
                .filter(line -> line.startsWith("modId")).findFirst().orElseThrow().split("\"")[1];
        var plugins = new ArrayList<Class<?>>();
        for (Path file : Files.walk(root).toList()) {
            String name = root.relativize(file).toString();
            if (!name.endsWith(".class")) continue;
            Class<?> type = loader.loadClass(name.replace(".class", "").replace('/', '.'));
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId)) type.getConstructor().newInstance();
            if (type.isAnnotationPresent(WailaPlugin.class)) plugins.add(type);
        }
        for (Class<?> type : plugins) {
            var plugin = (IWailaPlugin) type.getConstructor().newInstance();
            // Both run here in one process; Jade calls registerClient on the client side only.
            plugin.register(common);
            plugin.registerClient(client);
        }
    }

    public ITooltip look(Player player, Entity entity) {
        var accessor = new EntityAccessor(entity, player, new CompoundTag());
        // One call here fills the tag with the server providers and then draws with the client
        // components; in Jade the server writes the data and sends it to the client, which draws
        // the tooltip.
        common.providers.forEach((provider, type) -> {
            if (type.isInstance(entity)) provider.appendServerData(accessor.getServerData(), accessor);
        });
        var tooltip = new ITooltip();
        tooltip.add(entity.toString());
        client.components.forEach((component, type) -> {
            if (type.isInstance(entity)) component.appendTooltip(tooltip, accessor, null);
        });
        return tooltip;
    }

    public static void main(String[] args) throws Exception {
        ForgeRegistries.ITEMS.put(id("poke_ball"), new Item("cobblemon:poke_ball"));
        var game = new Game();
        game.load(Path.of(args[0]));
        var player = new ServerPlayer();
        var storage = Cobblemon.INSTANCE.getStorage();
        var data = Cobblemon.playerData.get(player).getAdvancementData();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] w = line.split(" ");
            var species = new Species(id(w[w[0].equals("pc") ? 2 : 1]));
            var pokemon = new Pokemon(species, line.endsWith(" shiny"));
            switch (w[0]) {
                case "party" -> storage.getParty(player).add(pokemon);
                case "pc" -> {
                    int number = Integer.parseInt(w[1]);
                    var pcs = storage.getPCs(player.m_20148_());
                    while (pcs.size() < number) pcs.add(new PCStore());
                    pcs.get(number - 1).add(pokemon);
                }
                case "aspect" -> data.getAspectsCollected().computeIfAbsent(id(w[1]), k -> new HashSet<>()).add(w[2]);
                case "defeated" -> data.countDefeat(id(w[1]));
                case "look" -> System.out.println(game.look(player, new PokemonEntity(species)));
                case "look-entity" -> System.out.println(game.look(player, new Entity(w[1])));
            }
        }
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("cobblemon", path);
    }
}
