/*
 * Persists MsgInfo rows through one instance built on the application context and backed by
 * SmartDBHelper. update turns each @Column field except the @Id one into a text value by
 * reflection, then tries an UPDATE keyed on _index and falls back to an INSERT, writing the new
 * key back into the message. Both steps run under the instance lock, so two updates never
 * interleave.
 */
package com.velromex.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velromex.bean.MsgInfo;

import java.lang.reflect.Field;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;
import lib.frame.module.db.dao.SmartDBHelper;

/**
 * Keeps the chat messages in the chat module's own SQLite database, one row per MsgInfo.
 */
public class MsgInfoDAO {

    private static final String DATABASE_NAME = "velromex.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = MsgInfo.class.getAnnotation(Table.class).name();

    private static MsgInfoDAO instance;

    private final SmartDBHelper dbHelper;

    private MsgInfoDAO(Context context) {
        dbHelper = new SmartDBHelper(context, DATABASE_NAME, null, DATABASE_VERSION, new Class[]{MsgInfo.class});
    }

    public static synchronized MsgInfoDAO getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds on to an activity.
            instance = new MsgInfoDAO(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Writes the message's current state to its row; a message that has no row yet gets one, and
     * its index is set to the new row's key.
     */
    public synchronized void update(MsgInfo msgInfo) {
        ContentValues values = new ContentValues();
        // getDeclaredFields also returns private and transient fields, so the @Column check does
        // the filtering: object has no annotation, and the @Id index is left out because it is the
        // WHERE key.
        for (Field field : MsgInfo.class.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null || field.isAnnotationPresent(Id.class)) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(msgInfo);
                // Every value is stored as text. For example, the long objId 42 becomes "42", and
                // a null String stays null.
                values.put(column.name(), value == null ? null : value.toString());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Example: a new message with index 0 matches no row here, so rows is 0 and the message is
        // inserted.
        int rows = db.update(TABLE, values, "_index = ?", new String[]{String.valueOf(msgInfo.getIndex())});
        if (rows == 0) {
            // SQLiteDatabase.insert returns the new row id, or -1 on an error; the long is
            // narrowed to int before it becomes the index.
            msgInfo.setIndex((int) db.insert(TABLE, null, values));
        }
    }
}
