/*
 * Stand-in for io.objectbox.Cursor of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code and need a native library that does not load here. The generated cursors
 * (UserInfoCursor, ThreadDataCursor, ...) extend it and hand their values to the collect calls.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes one entity object: the generated put passes the entity's values as (property id, value)
 * pairs to the collect calls, one or more per object. A pair with property id 0 is skipped (a null
 * string). The call flagged {@link #PUT_FLAG_COMPLETE} ends the object and returns its id: the
 * given key, or a new id when the key is 0.
 */
public abstract class Cursor<T> {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    /** The puts in progress, by cursor handle. */
    private static final Map<Long, PendingPut> PUTS = new ConcurrentHashMap<>();

    /** The handle the collect calls name this cursor's put by. */
    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        // This stub drops tx, entityInfo and boxStore, which the library's Cursor keeps as fields.
        this.cursor = cursor;
    }

    protected abstract long getId(T entity);

    /**
     * Passes the entity's values to the collect calls and returns its id.
     */
    public abstract long put(T entity);

    /**
     * Opens a put for {@code box}; returns the handle its cursor is created with.
     */
    static long beginPut(Box<?> box) {
        long handle = HANDLES.incrementAndGet();
        PUTS.put(handle, new PendingPut(box));
        return handle;
    }

    /**
     * Closes the put and returns the values collected, by property id.
     */
    static HashMap<Integer, Object> endPut(long handle) {
        return PUTS.remove(handle).values;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        PendingPut put = PUTS.get(cursor);
        put.collect(idStr1, valueStr1);
        put.collect(idStr2, valueStr2);
        put.collect(idStr3, valueStr3);
        put.collect(idBA1, valueBA1);
        put.collect(idLong1, valueLong1);
        put.collect(idLong2, valueLong2);
        put.collect(idLong3, valueLong3);
        put.collect(idInt1, valueInt1);
        put.collect(idInt2, valueInt2);
        put.collect(idInt3, valueInt3);
        put.collect(idFloat1, valueFloat1);
        put.collect(idDouble1, valueDouble1);
        return put.complete(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        PendingPut put = PUTS.get(cursor);
        put.collect(idStr1, valueStr1);
        put.collect(idStr2, valueStr2);
        put.collect(idStr3, valueStr3);
        put.collect(idStr4, valueStr4);
        return put.complete(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        PendingPut put = PUTS.get(cursor);
        put.collect(idLong1, valueLong1);
        put.collect(idLong2, valueLong2);
        put.collect(idLong3, valueLong3);
        put.collect(idLong4, valueLong4);
        return put.complete(keyIfComplete, flags);
    }

    /**
     * The values of one object being written, and the box that gives it its id.
     */
    private static final class PendingPut {
        final Box<?> box;
        final HashMap<Integer, Object> values = new HashMap<>();

        PendingPut(Box<?> box) {
            this.box = box;
        }

        void collect(int propertyId, Object value) {
            if (propertyId != 0) {
                values.put(propertyId, value);
            }
        }

        long complete(long key, int flags) {
            return (flags & PUT_FLAG_COMPLETE) != 0 ? box.assignId(key) : 0;
        }
    }
}
