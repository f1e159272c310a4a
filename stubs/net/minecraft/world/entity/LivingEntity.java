// stand-in for the game's living entity: its level and its saved tags
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    private final Set<String> tags = new HashSet<>();

    public LivingEntity(Level level) { this.level = level; }
    public Level level() { return level; }
    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
}
