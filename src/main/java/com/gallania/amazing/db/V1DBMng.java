/*
 * Keeps one manager per SQLiteOpenHelper in a static map and hands out that helper's writable
 * database, counting opens so that only the last close shuts it. getInstance synchronizes on the
 * class, and openDatabase and closeDatabase on the instance, so every caller of a helper shares
 * one count.
 */
package com.gallania.amazing.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens and closes the database of one helper for V1DAO (and V2DAO, through V2DBMng). Opens are
 * counted, so the database stays open while any caller still uses it and is closed by the last
 * closeDatabase.
 */
public class V1DBMng {
    /**
     * One manager per helper; entries are never removed.
     */
    private static final Map<SQLiteOpenHelper, V1DBMng> instances = new HashMap<>();

    private final SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;
    private int openCount;

    private V1DBMng(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static synchronized V1DBMng getInstance(SQLiteOpenHelper dbHelper) {
        V1DBMng mng = instances.get(dbHelper);
        if (mng == null) {
            mng = new V1DBMng(dbHelper);
            instances.put(dbHelper, mng);
        }
        return mng;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        // This also reopens a database that was closed somewhere else.
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // A close at count 0 does nothing. After two opens, the first close leaves the count at 1
        // and the database open, and the second closes it.
        if (openCount > 0 && --openCount == 0 && database != null) {
            database.close();
            database = null;
        }
    }
}
