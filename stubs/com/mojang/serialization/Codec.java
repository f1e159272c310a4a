// stand-in for DataFixerUpper's codec, decoding JSON; errors are results, never throws
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {
    Codec<String> STRING = input -> input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
            ? DataResult.success(input.getAsString())
            : DataResult.error("Not a string: " + input);

    DataResult<A> decode(JsonElement input);

    /**
     * Ignores ops and decodes the JSON directly; DataFixerUpper's parse decodes through the given
     * ops.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement input) {
        return decode(input);
    }

    default Codec<List<A>> listOf() {
        return input -> {
            if (!input.isJsonArray())
                return DataResult.error("Not a list: " + input);
            List<A> list = new ArrayList<>();
            for (JsonElement element : input.getAsJsonArray()) {
                DataResult<A> result = decode(element);
                if (result.result().isEmpty())
                    return DataResult.error(result.message());
                list.add(result.result().get());
            }
            return DataResult.success(list);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
