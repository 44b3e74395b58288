package com.dorvetia.emote.ffdiamond;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper implements DatabaseProvider {
    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Rows of the notification table still shown to the user: neither dismissed nor opened, and
     * not a group summary.
     */
    public static StringBuilder buildSelection() {
        return new StringBuilder("dismissed = 0 AND opened = 0 AND is_summary = 0");
    }

    /** SQLiteDatabase.query with the order last; values go in selectionArgs. */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String limit, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }
}
