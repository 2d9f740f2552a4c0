/*
 * Writes ThreadData entities through ObjectBox. put packs the url string and three int fields into
 * one native collect call, keyed by property ids taken from ThreadData_, and then stores the
 * returned id on the entity. The Factory lets ThreadData_ give ObjectBox a way to build this
 * cursor for each transaction.
 */
package com.gallania.amazing.downloader;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ThreadData".
 */
public final class ThreadDataCursor extends Cursor<ThreadData> {
    private final static ThreadData_.ThreadDataIdGetter ID_GETTER = ThreadData_.__ID_GETTER;

    /**
     * Property ids are cached once from ThreadData_, so a write does not have to look them up each
     * time.
     */
    private final static int __ID_threadId = ThreadData_.threadId.id;
    private final static int __ID_downloadLength = ThreadData_.downloadLength.id;
    private final static int __ID_fileSize = ThreadData_.fileSize.id;
    private final static int __ID_url = ThreadData_.url.id;


    @SuppressWarnings("unused")
    public ThreadDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThreadData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ThreadData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ThreadData entity) {
        String url = entity.getUrl();
        // A null url gets property id 0 instead of the url id, so no url value is paired with a
        // real property.
        int __id5 = url != null ? __ID_url : 0;

        // One call writes the whole entity, marked as both first and complete; unused string and
        // value slots get id 0, and the entity's current id is passed so the store can insert or
        // overwrite.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id5, url, 0, null, 0, null,0,
                null, __ID_threadId, entity.getThreadId(), __ID_downloadLength, entity.getDownloadLength(), __ID_fileSize, entity.getFileSize(), 0, 0, 0, 0, 0, 0, 0,
                0,0,0);
        // The assigned id is written back, so a later put of the same object refers to the same
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ThreadData> {
        @Override
        public Cursor<ThreadData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ThreadDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
