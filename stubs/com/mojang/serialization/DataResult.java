// stand-in for DataFixerUpper's result: a value, or an error message
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/**
 * Unlike DataFixerUpper's, errors here keep no partial result.
 */
public record DataResult<R>(Optional<R> result, String message) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(Optional.of(value), null); }
    public static <R> DataResult<R> error(String message) { return new DataResult<>(Optional.empty(), message); }

    public <R2> DataResult<R2> flatMap(Function<R, DataResult<R2>> function) {
        return result.map(function).orElseGet(() -> error(message));
    }
}
