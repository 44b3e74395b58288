/*
 * Declares subscription of handlers to events of a class, with a variant that also takes an
 * Executor.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.concurrent.Executor;

public interface EventSubscriber {
    <T> void subscribe(Class<T> type, Subscriber<? super T> handler);

    <T> void subscribeWithExecutor(Class<T> type, Executor executor, Subscriber<? super T> handler);
}
