/*
 * Reads one long from column 0 of a cursor's next row, as a SQLiteEventStore.Function shared
 * through a stateless singleton.
 */
package com.dorvetia.emote.ffdiamond;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CursorLongFunction implements SQLiteEventStore.Function {
    public static final CursorLongFunction instance = new CursorLongFunction();

    @Override
    public final Object apply(Object object) {
        Cursor cursor = (Cursor)object;
        if (cursor.moveToNext()) {
            return cursor.getLong(0);
        }
        // An empty cursor yields 0L, so callers cannot tell an empty result from a stored zero.
        return 0L;
    }
}
