/*
 * Wraps a Provider so its value is computed at most once, on the first get, and then cached for
 * all threads. A private sentinel rather than null marks the empty state, so a null result is
 * cached too.
 */
package com.dorvetia.emote.ffdiamond;

public class LazyProvider<T>
        implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> provider;

    public LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = this.value;
        // double-checked lazy initialization; the source provider is released once used
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = result;
                    this.provider = null;
                }
            }
        }
        // Unchecked cast; it cannot fail here because value only ever holds the sentinel or a
        // result from the Provider<T>.
        return (T) result;
    }
}
