/*
 * Holds one decoded config entry: the progression id whose tag unlocks the item, and the
 * restriction types that apply until then, read from an object with the keys progression and
 * restrictions.
 */
package com.example.progressionlocks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

// one config entry: the progression that unlocks the item and what it restricts
public record ProgressionRestriction(String progressionId, List<RestrictionType> restrictions) {

    /**
     * Decoding fails when either key is missing or a type name is unknown.
     */
    public static final Codec<ProgressionRestriction> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    Codec.STRING.fieldOf("progression")
                            .forGetter(ProgressionRestriction::progressionId),
                    RestrictionType.CODEC.listOf().fieldOf("restrictions")
                            .forGetter(ProgressionRestriction::restrictions)
            ).apply(instance, ProgressionRestriction::new));
}
