/*
 * Maps annotated entity classes to rows of one SQLite table by reflection. A subclass fixes T, and
 * the constructor reads T's Table name and Id column once. Every query, insert, update and delete
 * then builds SQL against those two values. Reads fill new T instances from a Cursor through
 * getListFromCursor, while writes turn Column fields into ContentValues through setContentValues.
 * Most operations get the database from V2DBMng and call closeDatabase once they are done;
 * getCursor instead leaves the database as it is and hands its cursor to the caller.
 */
package com.gallania.amazing.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;

@SuppressWarnings("unchecked")
public class V2DAO<T> {
    private String TAG = "V2DAO";
    /**
     * Passed to V2DBMng on every call to obtain and release the database.
     */
    private SQLiteOpenHelper dbHelper;
    private Class<T> clazz;
    /**
     * Stays null when T has no Table annotation.
     */
    private String tableName;
    /**
     * Column name of the field marked Id; get, delete, clean and update use it as the key.
     */
    private String idColumn;

    public V2DAO(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
        // Works only when this object is an instance of a subclass that names a concrete type,
        // such as a class extending V2DAO<GameRecordInfo>. A plain new V2DAO<...> has no
        // ParameterizedType superclass, so the cast fails.
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = (Table) clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        Field[] fields = clazz.getDeclaredFields();
        // The Id field's column name is taken from its Column annotation, so the id field carries
        // both annotations.
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            if (field.isAnnotationPresent(Id.class)) {
                this.idColumn = column.name();
            } else if (field.isAnnotationPresent(Column.class)) {
            }
        }
    }

    private void mLog(Object object) {
        // Logs only when AppBase.DEBUG is set.
        if (AppBase.DEBUG) {
            Log.i(TAG, TAG + "   " + object);
        }
    }

    /**
     * Returns the first row whose id column equals id, or null when nothing matches or the query
     * failed, since find returns an empty list on error.
     */
    public T get(int id) {
        String selection = idColumn + " = ?";
        String[] selectionArgs = {Integer.toString(id)};
        List<T> list = find(null, selection, selectionArgs, null, null, null, null);
        return (list != null && list.size() > 0) ? (T) list.get(0) : null;
    }

    /**
     * Runs the given SQL and maps every returned row to T. Errors are logged, and the result holds
     * whatever rows were mapped before the failure, possibly none.
     */
    public List<T> rawQuery(String sql,String[]selectionArgs){
        List<T> list = new ArrayList<T>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = V2DBMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cursor = db.rawQuery(sql, selectionArgs);
                getListFromCursor(list, cursor);
            }
        } catch (Exception e) {
            Log.i("lwxkey","rawQuery err -- "+e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                V2DBMng.getInstance(dbHelper).closeDatabase();
            }
        }
        return list;
    }

    public List<T> find() {
        return find(null, null, null, null, null, null, null);
    }

    public Cursor getCursor() {
        return getCursor(null, null, null, null, null, null, null);
    }

    public Cursor getCursor(String[] columns, String selection, String[] selectionArgs, String groupBy,
                            String having, String orderBy, String limit) {
        // Returns null when the database cannot be opened or the query throws, and the exception
        // is dropped. The caller owns the returned cursor and must close it; this method does not
        // call closeDatabase.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = V2DBMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            }
        } catch (Exception e) {
        }
        return cursor;
    }

    public List<T> find(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        // The arguments go straight to SQLiteDatabase.query, where null means no restriction. A
        // failure is logged through mLog, and the rows mapped so far are returned.
        List<T> list = new ArrayList<T>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = V2DBMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
                getListFromCursor(list, cursor);
            }
        } catch (Exception e) {
            mLog("数据库查找失败 -- "+e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Releases the database only if opening succeeded, so openDatabase and closeDatabase
            // calls stay paired.
            if (db != null) {
                V2DBMng.getInstance(dbHelper).closeDatabase();
            }
        }
        return list;
    }

    /**
     * Creates one T per row with the no-arg constructor and copies each Column field according to
     * its declared type. Fields of any other type keep the value the constructor gave them. The
     * field list is read again for every row.
     */
    private void getListFromCursor(List list, Cursor cursor)
            throws IllegalAccessException, InstantiationException {
        while (cursor.moveToNext()) {
            T entity = clazz.newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Column.class)) {
                    Column mColumn = field.getAnnotation(Column.class);
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    if (int.class == type||Integer.class==type) {
                        Integer fieldValue = cursor.getInt(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    } else if (String.class == type) {
                        String fieldValue = cursor.getString(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    } else if (long.class == type||Long.class==type) {
                        Long fieldValue = cursor.getLong(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    } else if (float.class == type||Float.class==type) {
                        Float fieldValue = cursor.getFloat(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    }  else if (short.class == type||Short.class==type) {
                        Short fieldValue = cursor.getShort(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    } else if  (double.class == type||Double.class==type) {
                        Double fieldValue = cursor.getDouble(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity, fieldValue);
                    } else if (byte[].class == type) {
                        byte[] fieldValue=cursor.getBlob(cursor.getColumnIndex(mColumn.name()));
                        field.set(entity,fieldValue);
                    }else if (char.class == type) {
                        String fieldValue = cursor.getString(cursor.getColumnIndex(mColumn.name()));
                        if (fieldValue != null&&fieldValue.length()>0) {
                            field.set(entity, (char)fieldValue.charAt(0));
                        }
                    }
                }
            }
            list.add(entity);
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails there.
     * It returns 0 when the database was not open or an exception was thrown.
     */
    public long insert(T entity) {
        long id = 0;
        SQLiteDatabase db = null;
        try {
            db = V2DBMng.getInstance(dbHelper).openDatabase();
            if (db != null && db.isOpen()) {
                ContentValues cv = new ContentValues();
                setContentValues(entity, cv, "create");
                id = db.insert(tableName, null, cv);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (db != null) {
                V2DBMng.getInstance(dbHelper).closeDatabase();
            }
        }
        return id;

    }

    /**
     * Inserts all entities in one transaction. Type 0 inserts them in list order, and any other
     * type inserts them from last to first.
     */
    public List<Long> insert(int type, List<T> entity) {
        List<Long> ids = new ArrayList<Long>();
        SQLiteDatabase db = V2DBMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            long id;
            db.beginTransaction();
            try {
                if (type == 0) {
                    for (int i = 0; i < entity.size(); i++) {
                        ContentValues cv = new ContentValues();
                        setContentValues(entity.get(i), cv, "create");
                        // Gets the handle again from V2DBMng if it was closed while the loop ran.
                        if (!db.isOpen()) {
                            db = V2DBMng.getInstance(dbHelper).openDatabase();
                        }
                        id = db.insert(tableName, null, cv);
                        ids.add(id);

                    }
                } else {
                    for (int i = entity.size() - 1; i >= 0; i--) {
                        ContentValues cv = new ContentValues();
                        setContentValues(entity.get(i), cv, "create");
                        if (!db.isOpen()) {
                            db = V2DBMng.getInstance(dbHelper).openDatabase();
                        }

                        id = db.insert(tableName, null, cv);
                        ids.add(id);
                    }
                    // Reversing puts ids back in list order. For entities [a, b, c] inserted as c,
                    // b, a with row ids 7, 8, 9, ids becomes [9, 8, 7], so ids.get(0) is a's id.
                    Collections.reverse(ids);
                }

            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }
            // The transaction is committed in both branches, even after an IllegalAccessException,
            // so rows inserted before it stay.
            db.setTransactionSuccessful();
            db.endTransaction();
            V2DBMng.getInstance(dbHelper).closeDatabase();
        }
        return ids;
    }

    /**
     * Deletes every row whose id is zero or above, which empties a table whose ids are all
     * non-negative.
     */
    public void clean() {
        SQLiteDatabase db = V2DBMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " >= ?";
            String[] whereValue = {Integer.toString(0)};
            db.delete(tableName, where, whereValue);
            V2DBMng.getInstance(dbHelper).closeDatabase();
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when none matched or the database was not open.
     */
    public int delete(int id) {
        int result = 0;
        SQLiteDatabase db = V2DBMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " = ?";
            String[] whereValue = {Integer.toString(id)};
            result = db.delete(tableName, where, whereValue);
            V2DBMng.getInstance(dbHelper).closeDatabase();
        }
        return result;
    }

    /**
     * Same as delete(int), but takes the id as text and reports no count.
     */
    public void delete(String id) {
        SQLiteDatabase db = V2DBMng.getInstance(dbHelper).openDatabase();
        if (db != null && db.isOpen()) {
            String where = idColumn + " = ?";
            String[] whereValue = {id};
            db.delete(tableName, where, whereValue);
            V2DBMng.getInstance(dbHelper).closeDatabase();
        }
    }

    /**
     * Uses the entity's own id value as the WHERE key and writes every other non-null Column
     * field. A null id leaves no id entry in cv, so toString throws, the exception is printed and
     * 0 is returned.
     */
    public int update(T entity) {
        int result = 0;
        SQLiteDatabase db = null;
        try {
            db = V2DBMng.getInstance(dbHelper).openDatabase();
            if (db.isOpen()) {
                ContentValues cv = new ContentValues();
                setContentValues(entity, cv, "update");
                String where = idColumn + " = ?";
                String id = cv.get(idColumn).toString();
                // Removed so the key column itself is not part of the values written.
                cv.remove(idColumn);
                String[] whereValue = {id};
                result = db.update(tableName, cv, where, whereValue);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (db != null) {
                V2DBMng.getInstance(dbHelper).closeDatabase();
            }
        }
        return result;
    }

    /**
     * Stores every non-null value as its toString text, e.g. Integer 5 becomes "5". Null fields
     * are left out, so an update never sets a column to NULL. In create mode the Id field is
     * skipped, so the insert omits it.
     */
    private void setContentValues(T entity, ContentValues cv, String type) throws IllegalAccessException {
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Column.class)) {
                Column column = (Column) field.getAnnotation(Column.class);
                field.setAccessible(true);
                Object fieldValue = field.get(entity);
                if (fieldValue != null) {
                    if (("create".equals(type)) && (field.isAnnotationPresent(Id.class)))
                        continue;
                    cv.put(column.name(), fieldValue.toString());
                }
            }
        }
    }

    /**
     * Returns, as an int, the _id column of the first row where idName equals id. Returns -1 when
     * no row matches or getCursor returns null.
     */
    public int getIndexById(String idName ,String id){
        int _id = -1;
        Cursor cursor = this.getCursor(null,idName+"=?",new String[]{id},null,null,null,null);
        if (cursor != null && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex("_id");
            _id = cursor.getInt(idIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return _id;
    }

    /**
     * Same lookup as above, but the row must match both idName = id and id2Name = id2.
     */
    public int getIndexById(String idName ,String id,String id2Name ,String id2){
        int _id = -1;
        Cursor cursor = this.getCursor(null,
                idName+"=? AND "+id2Name+"=? ",
                new String[]{id,id2},null,null,null,null);
        if (cursor != null && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex("_id");
            _id = cursor.getInt(idIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return _id;
    }

    public String getTableName(){
        return tableName;
    }

}
