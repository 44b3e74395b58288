// Stand-in for the Firebase datatransport Transformer: only the members this app calls.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
