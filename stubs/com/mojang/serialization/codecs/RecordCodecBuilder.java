// stand-in for DataFixerUpper's record codec builder, for records of two fields
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static class Instance<O> {
        /**
         * This stub groups exactly two fields, where the real builder's group takes one to
         * sixteen.
         */
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group<>(first.field, second.field);
        }
    }

    public record Group<O, F1, F2>(MapCodec<F1> first, MapCodec<F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return input -> input.isJsonObject()
                    ? first.decode(input.getAsJsonObject()).flatMap(a -> second.decode(input.getAsJsonObject())
                            .flatMap(b -> DataResult.success(constructor.apply(a, b))))
                    : DataResult.error("Not an object: " + input);
        }
    }
}
