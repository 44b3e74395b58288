// Stand-in for the Firebase datatransport SynchronizationException: only the members this app calls.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
