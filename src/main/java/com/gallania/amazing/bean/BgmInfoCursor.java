/*
 * Serves as the ObjectBox cursor for BgmInfo, turning one object into the native store's property
 * writes. Property ids are read once from the BgmInfo_ metadata into static fields. put sends the
 * strings and ints through two native collect calls, then writes the returned id back into the
 * object; Factory lets the store create a cursor for a transaction.
 */
package com.gallania.amazing.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for BgmInfo: writes its six urls and six versions.
 */
public final class BgmInfoCursor extends Cursor<BgmInfo> {
    private final static BgmInfo_.BgmInfoIdGetter ID_GETTER = BgmInfo_.__ID_GETTER;

    private final static int __ID_bgm_url = BgmInfo_.bgm_url.id;
    private final static int __ID_move_url = BgmInfo_.move_url.id;
    private final static int __ID_catch_url = BgmInfo_.catch_url.id;
    private final static int __ID_fail_url = BgmInfo_.fail_url.id;
    private final static int __ID_success_url = BgmInfo_.success_url.id;
    private final static int __ID_start_url = BgmInfo_.start_url.id;
    private final static int __ID_bgm_version = BgmInfo_.bgm_version.id;
    private final static int __ID_move_version = BgmInfo_.move_version.id;
    private final static int __ID_catch_version = BgmInfo_.catch_version.id;
    private final static int __ID_fail_version = BgmInfo_.fail_version.id;
    private final static int __ID_success_version = BgmInfo_.success_version.id;
    private final static int __ID_start_version = BgmInfo_.start_version.id;

    public BgmInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BgmInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BgmInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the object and writes the id it got back into it. A null url is passed with
     * property id 0, so it is not written.
     */
    @Override
    public final long put(BgmInfo entity) {
        String bgm_url = entity.getBgm_url();
        int __id1 = bgm_url != null ? __ID_bgm_url : 0;
        String move_url = entity.getMove_url();
        int __id2 = move_url != null ? __ID_move_url : 0;
        String catch_url = entity.getCatch_url();
        int __id3 = catch_url != null ? __ID_catch_url : 0;
        String fail_url = entity.getFail_url();
        int __id4 = fail_url != null ? __ID_fail_url : 0;
        // First batch: the first four strings; id 0 with PUT_FLAG_FIRST starts a put that is not
        // finished yet.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, bgm_url, __id2, move_url, __id3, catch_url, __id4, fail_url);
        String success_url = entity.getSuccess_url();
        int __id5 = success_url != null ? __ID_success_url : 0;
        String start_url = entity.getStart_url();
        int __id6 = start_url != null ? __ID_start_url : 0;
        // Second batch finishes the put with the object's id: the last two strings and all six
        // ints, while the 0/null and 0/0.0 pairs fill slots this signature requires. It returns
        // the stored id, a new one when the entity's id was 0.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, success_url, __id6, start_url, 0, null, 0, null,
                __ID_bgm_version, entity.getBgm_version(), __ID_move_version, entity.getMove_version(),
                __ID_catch_version, entity.getCatch_version(),
                __ID_fail_version, entity.getFail_version(), __ID_success_version, entity.getSuccess_version(),
                __ID_start_version, entity.getStart_version(),
                0, 0.0f, 0, 0.0);
        // Writing the id back makes a second put of the same object update its row rather than add
        // another.
        entity.setId(__id);
        return __id;
    }

    @Internal
    static final class Factory implements CursorFactory<BgmInfo> {
        @Override
        public Cursor<BgmInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BgmInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
