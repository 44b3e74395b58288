// Stand-in for AppMetrica's internal logger base (Al): only the members this app calls.
package com.yandex.metrica.impl.ob;

import android.util.Log;

/** Writes lines to the Android log under the tag b(), each starting with the prefix given. */
public abstract class Al {
    private final String prefix;

    public Al(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public abstract String b();

    public void b(String message) {
        Log.i(b(), prefix + message);
    }
}
