// Stand-in for the game: loads the mod as Forge and Jade do and shows what the player looks at.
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
import java.util.List;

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
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Game.class.getClassLoader());
        String modId = null;
        for (String line : Files.readAllLines(root.resolve("META-INF/mods.toml"))) {
            if (line.trim().startsWith("modId")) modId = line.split("\"")[1];
        }
        if (modId == null) throw new IllegalArgumentException("mods.toml names no modId");
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).toList()) {
            String name = root.relativize(file).toString();
            if (name.endsWith(".class")) {
                classes.add(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(WailaPlugin.class)) {
                IWailaPlugin plugin = (IWailaPlugin) type.getDeclaredConstructor().newInstance();
                plugin.register(common);
                plugin.registerClient(client);
            }
        }
    }

    public ITooltip look(Player player, Entity entity) {
        EntityAccessor accessor = new EntityAccessor(entity, player, new CompoundTag());
        common.providers.forEach((type, providers) -> providers.forEach(p -> {
            if (type.isInstance(entity)) p.appendServerData(accessor.getServerData(), accessor);
        }));
        ITooltip tooltip = new ITooltip();
        tooltip.add(0, List.of(entity));
        client.components.forEach((type, components) -> components.forEach(c -> {
            if (type.isInstance(entity)) c.appendTooltip(tooltip, accessor, null);
        }));
        return tooltip;
    }

    public static void main(String[] args) throws Exception {
        ForgeRegistries.ITEMS.put(id("poke_ball"), new Item("cobblemon:poke_ball"));
        Game game = new Game();
        game.load(Path.of(args[0]));
        ServerPlayer player = new ServerPlayer("player");
        var storage = Cobblemon.INSTANCE.getStorage();
        var data = Cobblemon.playerData.get(player).getAdvancementData();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] w = line.split(" ");
            switch (w[0]) {
                case "party" -> storage.getParty(player).add(pokemon(w, 1));
                case "pc" -> {
                    List<PCStore> pcs = storage.getPCs(player.m_20148_());
                    while (pcs.size() < Integer.parseInt(w[1])) pcs.add(new PCStore());
                    pcs.get(Integer.parseInt(w[1]) - 1).add(pokemon(w, 2));
                }
                case "aspect" -> data.getAspectsCollected().computeIfAbsent(id(w[1]), k -> new HashSet<>()).add(w[2]);
                case "defeated" -> data.countDefeat(id(w[1]));
                case "look" -> System.out.println(game.look(player, new PokemonEntity(new Species(id(w[1])))));
                case "look-entity" -> System.out.println(game.look(player, new Entity(w[1])));
                default -> throw new IllegalArgumentException(line);
            }
        }
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("cobblemon", path);
    }

    private static Pokemon pokemon(String[] w, int at) {
        return new Pokemon(new Species(id(w[at])), w.length > at + 1 && w[at + 1].equals("shiny"));
    }
}
