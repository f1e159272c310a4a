package com.example.progressionlocks;

import net.minecraft.world.entity.player.Player;

public class ProgressionManager {

    // a progression is unlocked by the entity tag of the same name, as /tag adds it
    public static boolean isUnlocked(Player player, String progressionId) {
        return player.getTags().contains(progressionId);
    }
}
