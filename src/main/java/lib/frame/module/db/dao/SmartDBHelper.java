/*
 * Derives the database schema from annotated model classes by reflection. onCreate runs one CREATE
 * TABLE per class, built from its field annotations, and onUpgrade drops those same tables before
 * calling onCreate again. The class list passed to the constructor is the whole schema and is kept
 * for both callbacks.
 */
package lib.frame.module.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;

/**
 * An SQLiteOpenHelper for annotated model classes: one table per {@link Table} class, one column
 * per {@link Column} field, the {@link Id} field as INTEGER PRIMARY KEY AUTOINCREMENT. A version
 * upgrade drops the tables and creates them again, so stored rows do not survive it.
 */
public class SmartDBHelper extends SQLiteOpenHelper {
    private final Class[] modelClasses;

    public SmartDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                         Class[] modelClasses) {
        super(context, name, factory, version);
        this.modelClasses = modelClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> model : modelClasses) {
            Table table = model.getAnnotation(Table.class);
            if (table != null) {
                db.execSQL(createSql(table.name(), model));
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> model : modelClasses) {
            Table table = model.getAnnotation(Table.class);
            if (table != null) {
                // Only the tables of the listed classes are dropped; other tables in the file are
                // left alone.
                db.execSQL("DROP TABLE IF EXISTS \"" + table.name() + "\"");
            }
        }
        onCreate(db);
    }

    private static String createSql(String tableName, Class<?> model) {
        // IF NOT EXISTS keeps an existing table as it is, even if its columns differ from the
        // fields. For example, @Table(name = "user") with an @Id field int id named "id" and a
        // String field named "name" gives CREATE TABLE IF NOT EXISTS "user" ("id" INTEGER PRIMARY
        // KEY AUTOINCREMENT, "name" TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName).append("\" (");
        boolean first = true;
        // Only fields declared on this class are scanned, not inherited ones. Column order follows
        // the reflection order, which Java does not guarantee.
        for (Field field : model.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(column.name()).append("\" ");
            if (field.isAnnotationPresent(Id.class)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(sqlType(field.getType()));
            }
        }
        return sql.append(')').toString();
    }

    /** INTEGER for the int and long fields the models have, TEXT for the others. */
    private static String sqlType(Class<?> type) {
        // Only the primitive types int and long match, so Integer, Long, boolean and double fields
        // are stored as TEXT.
        return type == int.class || type == long.class ? "INTEGER" : "TEXT";
    }
}
