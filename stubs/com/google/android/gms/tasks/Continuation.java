// Stand-in for Play services' tasks API Continuation: only the members this app calls.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
