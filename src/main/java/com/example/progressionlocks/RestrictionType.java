package com.example.progressionlocks;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

// every type documented in "types of restrictions.txt", read by name
public enum RestrictionType implements StringRepresentable {

    PICKUP,
    CRAFT,
    HOLD,
    USE,
    INSERT,
    PLACE,
    BREAK,
    DEAD,
    C_MILLSTONE_PROCESS,
    C_MECHANICAL_MIXER_PROCESS,
    C_CRUSHING_WHEEL_PROCESS,
    C_FUNNEL_INSERT,
    C_FUNNEL_EXTRACTION,
    C_TUNNEL_INSERT,
    C_MECHANICAL_ARM,
    C_FANS,
    C_BLASTING,
    C_HAUNTING,
    C_SMOKING,
    C_WASHING;

    // an unknown name is a codec error
    public static final Codec<RestrictionType> CODEC =
            StringRepresentable.fromEnum(RestrictionType::values);

    @Override
    public String getSerializedName() {
        return name();
    }
}
