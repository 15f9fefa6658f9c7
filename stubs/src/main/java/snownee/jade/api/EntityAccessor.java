// Stand-in for Jade's accessor of the entity looked at.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public record EntityAccessor(Entity getEntity, Player getPlayer, CompoundTag getServerData) {
}
