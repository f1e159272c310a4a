// stand-in for the game's server-side player
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * A bare menu, not the player's inventory menu as in the game.
     */
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    public ServerPlayer(Level level) { super(level); }
}
