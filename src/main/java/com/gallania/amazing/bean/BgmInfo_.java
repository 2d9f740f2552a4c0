/*
 * Describes the BgmInfo entity to ObjectBox through its name, entity id, one Property per stored
 * field, the id getter and the cursor factory. ObjectBox reaches these through the EntityInfo
 * getters on the shared __INSTANCE, and queries name fields through the static Property constants.
 * Every value is a constant fixed at class load, so nothing here changes at run time.
 */
package com.gallania.amazing.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of the BgmInfo entity; the entity and property ids are those of MyObjectBox's model.
 */
public final class BgmInfo_ implements EntityInfo<BgmInfo> {

    public static final String __DB_NAME = "BgmInfo";

    /**
     * Has to equal this entity's id in the store's model, because the store matches entities by
     * it. ConfigInfo_ uses 2, so each entity keeps its own number.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "BgmInfo";

    public static final Class<BgmInfo> __ENTITY_CLASS = BgmInfo.class;

    /**
     * ObjectBox asks this factory for a cursor whenever a transaction reads or writes BgmInfo
     * objects.
     */
    public static final CursorFactory<BgmInfo> __CURSOR_FACTORY = new BgmInfoCursor.Factory();

    @Internal
    static final BgmInfoIdGetter __ID_GETTER = new BgmInfoIdGetter();

    /**
     * First argument is the ordinal in __ALL_PROPERTIES, second the stored property id, which
     * interleaves urls and versions.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Urls take the even stored ids and versions take the odd ones: bgm is 2 and 3, move is 4 and
     * 5, and so on up to start at 12 and 13. The ordinals run 1 to 6 for the urls and 7 to 12 for
     * the versions.
     */
    public final static Property bgm_url = new Property(1, 2, String.class, "bgm_url");

    public final static Property move_url = new Property(2, 4, String.class, "move_url");

    public final static Property catch_url = new Property(3, 6, String.class, "catch_url");

    public final static Property fail_url = new Property(4, 8, String.class, "fail_url");

    public final static Property success_url = new Property(5, 10, String.class, "success_url");

    public final static Property start_url = new Property(6, 12, String.class, "start_url");

    public final static Property bgm_version = new Property(7, 3, int.class, "bgm_version");

    public final static Property move_version = new Property(8, 5, int.class, "move_version");

    public final static Property catch_version = new Property(9, 7, int.class, "catch_version");

    public final static Property fail_version = new Property(10, 9, int.class, "fail_version");

    public final static Property success_version = new Property(11, 11, int.class, "success_version");

    public final static Property start_version = new Property(12, 13, int.class, "start_version");

    /**
     * Each property's position here must equal its ordinal, the first constructor argument. For
     * example, bgm_version sits at index 7 and was built with 7, so reordering this array without
     * changing the ordinals breaks that match.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            bgm_url,
            move_url,
            catch_url,
            fail_url,
            success_url,
            start_url,
            bgm_version,
            move_version,
            catch_version,
            fail_version,
            success_version,
            start_version
    };

    /**
     * id is the only property built with the id flag set to true.
     */
    public final static Property __ID_PROPERTY = id;

    public final static BgmInfo_ __INSTANCE = new BgmInfo_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<BgmInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BgmInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BgmInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class BgmInfoIdGetter implements IdGetter<BgmInfo> {
        @Override
        public long getId(BgmInfo object) {
            // Returns whatever id the object holds; ObjectBox treats 0 as an object that has not
            // been stored yet.
            return object.getId();
        }
    }
}
