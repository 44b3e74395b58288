package com.dorvetia.emote.ffdiamond;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside, once: later calls are ignored and return false. */
public class ResultFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
