/*
 * Delegates straight to V1DBMng.getInstance, so a helper has one open count whichever DAO opens
 * it.
 */
package com.gallania.amazing.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens and closes the database of one helper for V2DAO, through the same counted
 * {@link V1DBMng} that V1DAO uses.
 */
public class V2DBMng {

    public static V1DBMng getInstance(SQLiteOpenHelper dbHelper) {
        return V1DBMng.getInstance(dbHelper);
    }
}
