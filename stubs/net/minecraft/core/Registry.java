// stand-in for a game registry: objects by id, and the bound tags with their holders
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

    /**
     * Re-registering an id replaces the value here; the game's registry rejects duplicate ids.
     */
    public T register(ResourceLocation id, T value) { byId.put(id, value); return value; }
    public void bindTag(TagKey<T> tag, List<T> values) { tags.put(tag, values.stream().map(Holder::new).toList()); }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<List<Holder<T>>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
}
