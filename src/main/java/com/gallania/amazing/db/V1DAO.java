/*
 * Generic reflection-based SQLite data access: a typed subclass fixes the entity class, whose
 * @Table name, @Column fields and @Id field drive every query, insert, update and delete. Reads go
 * through query or rawQuery and then getListFromCursor, which turns each row into a new entity.
 * Writes go through setContentValues, which copies non-null column fields into ContentValues as
 * strings. Each operation opens the database through the manager returned by getInstance(dbHelper)
 * and, except getCursor, closes it again before returning, so calls are expected to be paired
 * open/close per method.
 */
package com.gallania.amazing.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;

public class V1DAO<T> {
    private String TAG = "V1DAO";
    private SQLiteOpenHelper dbHelper;
    /**
     * Entity class taken from the subclass's type argument; all mapping reads its declared fields.
     */
    private Class<T> clazz;
    private String tableName;
    private String idColumn;
    private V1DBMng dbMng;

    /**
     * The cast to ParameterizedType needs a subclass that names a concrete type argument, for
     * example new V1DAO<Foo>(helper){}; a plain new V1DAO<Foo>(helper) throws ClassCastException.
     */
    public V1DAO(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = (Table) clazz.getAnnotation(Table.class);
            this.tableName = table.name();
        }

        for (Field field : clazz.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            // The @Id field must also carry @Column, since its column name is read from that
            // annotation.
            if (field.isAnnotationPresent(Id.class))//如果这个属性是主键
                this.idColumn = column.name();
            else if (field.isAnnotationPresent(Column.class))
                ;
        }
    }

    private void mLog(Object obj) {
        if (AppBase.DEBUG) Log.i(TAG, TAG + "   " + obj);
    }

    public SQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    public SQLiteDatabase openDb() {
        return dbMng.getInstance(dbHelper).openDatabase();
    }


    /**
     * For idColumn "_id" and id 5 this queries "_id = ?" with ["5"] and returns the first matching
     * entity, or null when none matches.
     */
    public T get(int id) {
        String sql = idColumn + " = ?";
        String[] selectionArgs = new String[]{Integer.toString(id)};
        List<T> resultList = this.find(null, sql, selectionArgs, null, null, null, null);
        return (resultList != null && resultList.size() > 0) ? resultList.get(0) : null;
    }

    /**
     * 自定义查询
     *
     * @param sql
     * @param selectionArgs
     * @return
     */
    public List<T> rawQuery(String sql, String[] selectionArgs) {
        // Any exception is only logged, so callers get an empty or partly filled list instead of
        // an error.
        List<T> resultList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cor = null;
        try {
            db = dbMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cor = db.rawQuery(sql, selectionArgs);
                getListFromCursor(resultList, cor);
            }
        } catch (Exception e) {
            Log.i("lwxkey", "数据库查询错误 : " + e.toString());
        } finally {
            if (cor != null) cor.close();
            if (db != null) dbMng.getInstance(dbHelper).closeDatabase();
        }

        return resultList;
    }

    public List<T> find() {
        return this.find(null, null, null, null, null, null, null);
    }

    /**
     * Unlike find, the database is left open and the returned cursor must be closed by the caller;
     * it is null if the query fails.
     */
    public Cursor getCursor() {
        return this.getCursor(null, null, null, null, null, null, null);
    }

    public Cursor getCursor(String[] columns, String selection,
                            String[] selectionArgs, String groupBy, String having,
                            String orderBy, String limit) {
        Cursor cor = null;
        try {
            SQLiteDatabase db = dbMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cor = db.query(this.tableName, columns, selection,
                        selectionArgs, groupBy, having, orderBy, limit);
            }
        } catch (Exception e) {
        }
        return cor;
    }

    public List<T> find(String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        // Parameters go straight to SQLiteDatabase.query on this table; errors are logged and
        // leave the list empty or partial.
        List<T> resultList = new ArrayList<T>();
        SQLiteDatabase db = null;
        Cursor cor = null;
        try {
            db = dbMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cor = db.query(this.tableName, columns, selection,
                        selectionArgs, groupBy, having, orderBy, limit);
                getListFromCursor(resultList, cor);
            }
        } catch (Exception e) {
            mLog("数据库查找失败 -- " + e.toString());
        } finally {
            if (cor != null) cor.close();
            if (db != null) dbMng.getInstance(dbHelper).closeDatabase();
        }
        return resultList;
    }

    private void getListFromCursor(List list, Cursor cor) throws IllegalAccessException, InstantiationException {
        while (cor.moveToNext()) {
            T entity = clazz.newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    Column column = field.getAnnotation(Column.class);
                    field.setAccessible(true);
                    Class<?> fclazz = field.getType();
                    if (int.class == fclazz || Integer.class == fclazz) {
                        int value = cor.getInt(cor.getColumnIndex(column.name()));
                        field.set(entity, value);
                    } else if (String.class == fclazz) {
                        String value = cor.getString(cor.getColumnIndex(column
                                .name()));
                        field.set(entity, value);
                    } else if (long.class == fclazz || Long.class == fclazz) {
                        long value = cor.getLong(cor.getColumnIndex(column.name()));
                        field.set(entity, value);
                    } else if (float.class == fclazz || Float.class == fclazz) {
                        float value = cor.getFloat(cor.getColumnIndex(column
                                .name()));
                        field.set(entity, value);
                    } else if (short.class == fclazz || Short.class == fclazz) {
                        short value = cor.getShort(cor.getColumnIndex(column
                                .name()));
                        field.set(entity, value);
                    } else if (double.class == fclazz || Double.class == fclazz) {
                        double value = cor.getDouble(cor.getColumnIndex(column
                                .name()));
                        field.set(entity, value);
                    } else if (byte[].class == fclazz) {
                        byte[] value = cor.getBlob(cor.getColumnIndex(column
                                .name()));
                        field.set(entity, value);
                    } else if (char.class == fclazz) {
                        String str = cor.getString(cor.getColumnIndex(column
                                .name()));
                        // A char field is set from the first character of the text and left unset
                        // when the text is null or empty.
                        if (str != null && str.length() > 0) {
                            char value = str.charAt(0);
                            field.set(entity, value);
                        }
                    }
                }
            }
            list.add(entity);
        }
    }

    public long insert(T entity) {
        // Stays 0 when the database is not open or an exception occurs.
        long rowid = 0;
        SQLiteDatabase db = null;
        try {
            db = dbMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                ContentValues cv = new ContentValues();
                // "create" leaves out the @Id field so the database assigns the key.
                setContentValues(entity, cv, "create");
                rowid = db.insert(this.tableName, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) dbMng.getInstance(dbHelper).closeDatabase();
        }
        return rowid;
    }

    /**
     * With ascOrder 0 rows are inserted in list order; otherwise from last to first, and the ids
     * are reversed afterwards so ids.get(i) always belongs to entitys.get(i). Example: [A, B, C]
     * inserted as C=10, B=11, A=12 gives [10, 11, 12], reversed to [12, 11, 10].
     */
    public List<Long> insert(int ascOrder, List<T> entitys) {
        List<Long> ids = new ArrayList<>();
        SQLiteDatabase db = dbMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            db.beginTransaction();
            try {
                if (ascOrder == 0) {
                    for (int i = 0; i < entitys.size(); i++) {
                        ContentValues cv = new ContentValues();
                        setContentValues(entitys.get(i), cv, "create");
                        // Reopens the database if it was closed during the loop so later inserts
                        // can continue.
                        if (!db.isOpen())
                            db = dbMng.getInstance(dbHelper).openDatabase();
                        long id = db.insert(this.tableName, null, cv);
                        ids.add(id);
                    }
                } else {
                    for (int i = entitys.size() - 1; i >= 0; i--) {
                        ContentValues cv = new ContentValues();
                        setContentValues(entitys.get(i), cv, "create");
                        if (!db.isOpen())
                            db = dbMng.getInstance(dbHelper).openDatabase();
                        long id = db.insert(this.tableName, null, cv);
                        ids.add(id);
                    }
                    Collections.reverse(ids);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Reached after the loop ends or an IllegalAccessException stops it, so rows inserted
            // before that point are committed.
            db.setTransactionSuccessful();
            db.endTransaction();
            dbMng.getInstance(dbHelper).closeDatabase();
        }
        return ids;
    }

    /**
     * Deletes every row whose id column is zero or more.
     */
    public void clean() {
        SQLiteDatabase db = null;
        db = dbMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " >= ?";
            String[] whereValue = {Integer.toString(0)};
            db.delete(this.tableName, where, whereValue);
            dbMng.getInstance(dbHelper).closeDatabase();
        }
    }

    /**
     * Returns the number of deleted rows, or 0 if the database was not open.
     */
    public int delete(int id) {
        int result = 0;
        SQLiteDatabase db = null;
        db = dbMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " = ?";
            String[] whereValue = {Integer.toString(id)};
            result = db.delete(this.tableName, where, whereValue);
            dbMng.getInstance(dbHelper).closeDatabase();
        }
        return result;
    }

    /**
     * id 默认 String类型
     *
     * @param id
     */
    public void delete(String id) {
        SQLiteDatabase db = null;
        db = dbMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " = ?";
            String[] whereValue = {id};
            db.delete(this.tableName, where, whereValue);
            dbMng.getInstance(dbHelper).closeDatabase();
        }
    }

    /**
     * Returns the number of updated rows, or 0 if any step throws.
     */
    public int update(T entity) {
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = dbMng.getInstance(dbHelper).openDatabase();
            if (db.isOpen()) {
                ContentValues cv = new ContentValues();
                // "update" keeps the @Id value in cv so it can be read back as the key.
                setContentValues(entity, cv, "update");
                String where = idColumn + " = ?";
                // The id must be an integer-valued string; a null id field was skipped by
                // setContentValues, so cv.get returns null and the resulting exception is caught,
                // giving 0.
                int id = Integer.parseInt(cv.get(idColumn).toString());
                // Removed so the update only changes the other columns and not the key itself.
                cv.remove(idColumn);
                String whereValue[] = {Integer.toString(id)};
                result = db.update(this.tableName, cv, where, whereValue);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                dbMng.getInstance(dbHelper).closeDatabase();
        }
        return result;
    }

    private void setContentValues(T entity, ContentValues cv, String operate)
            throws IllegalAccessException {
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Column.class)) {
                Column column = field.getAnnotation(Column.class);
                field.setAccessible(true); // 把成员变量设为可访问的属性
                Object value = field.get(entity); // 取出成员变量的值，然后添加到值对象中

                if (value == null) // 如果这个值为空，则不添加到值对象中
                    continue;
                if ("create".equals(operate)) {
                    if (field.isAnnotationPresent(Id.class))
                        continue;
                }
                // Every value is stored as its toString text, for example an int 3 becomes "3",
                // leaving type conversion to SQLite.
                cv.put(column.name(), value.toString());
            }
        }
    }

    /**
     * @param idName
     * @param id
     * @return数据库id
     */
    public int getIndexById(String idName, String id) {
        int _id = -1;
        // getCursor leaves the database open; only the cursor is closed here.
        Cursor cursor = this.getCursor(null, idName + "=?",
                new String[]{id}, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex("_id");
            _id = cursor.getInt(idIndex);
        }
        if (cursor != null)
            cursor.close();

        return _id;
    }

    /**
     * Same lookup with both conditions joined by AND, for example "uid=? AND type=? " with [id,
     * id2].
     */
    public int getIndexById(String idName, String id, String id2Name, String id2) {
        int _id = -1;

        Cursor cursor = this.getCursor(null, idName + "=? AND " + id2Name + "=? ",
                new String[]{id, id2}, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex("_id");
            _id = cursor.getInt(idIndex);
        }
        if (cursor != null)
            cursor.close();

        return _id;
    }

}
