/*
 * Reads and writes ConfigInfo objects inside an ObjectBox transaction. The factory creates one
 * cursor per transaction handle. put sends the object's id and both long fields to the native
 * store in a single collect call, then copies the id the store returns back into the object. The
 * property ids come from ConfigInfo_, so the two classes must describe the same model.
 */
package com.gallania.amazing.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ConfigInfo: writes uid and lastSignTime in one call.
 */
public final class ConfigInfoCursor extends Cursor<ConfigInfo> {
    private final static ConfigInfo_.ConfigInfoIdGetter ID_GETTER = ConfigInfo_.__ID_GETTER;

    /**
     * Cached once at class load, so put does not read ConfigInfo_ on every call.
     */
    private final static int __ID_uid = ConfigInfo_.uid.id;
    private final static int __ID_lastSignTime = ConfigInfo_.lastSignTime.id;

    public ConfigInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConfigInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ConfigInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the object and writes the id it got back into it.
     */
    @Override
    public final long put(ConfigInfo entity) {
        // FIRST and COMPLETE together mark this one call as the whole object. The trailing zero
        // pairs fill the unused slots, so nothing else is written.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_uid, entity.getUid(), __ID_lastSignTime, entity.getLastSignTime(),
                0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its record instead of
        // adding a new one.
        entity.setId(__id);
        return __id;
    }

    @Internal
    static final class Factory implements CursorFactory<ConfigInfo> {
        @Override
        public Cursor<ConfigInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ConfigInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
