// Stand-in for the Firebase datatransport SQLiteEventStore: only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class SQLiteEventStore {
    // How many times a locked database is tried before giving up.
    public static final int MAX_RETRIES = 16;

    public interface Function<T, U> {
        U apply(T input);
    }
}
