// stand-in for the game's open container; there is no client here to send it to
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void sendAllDataToRemote() {}
}
