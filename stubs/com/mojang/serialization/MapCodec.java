// stand-in for DataFixerUpper's codec of one named field of a JSON object
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }

    public DataResult<A> decode(JsonObject object) {
        JsonElement value = object.get(name);
        return value == null ? DataResult.error("No key " + name) : codec.decode(value);
    }

    // the getter serves encoding, which nothing here does
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
}
