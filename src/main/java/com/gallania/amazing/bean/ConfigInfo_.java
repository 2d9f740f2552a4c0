/*
 * Describes ConfigInfo to ObjectBox through the entity name and id, the three Property constants,
 * the id getter and a cursor factory that builds ConfigInfoCursor. ObjectBox reads them through
 * the EntityInfo getters on __INSTANCE. ConfigInfoCursor takes the stored ids of uid and
 * lastSignTime from the constants here. All values are constants fixed at class load.
 */
package com.gallania.amazing.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of the ConfigInfo entity; the entity and property ids are those of MyObjectBox's
 * model.
 */
public final class ConfigInfo_ implements EntityInfo<ConfigInfo> {

    public static final String __DB_NAME = "ConfigInfo";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ConfigInfo";

    public static final Class<ConfigInfo> __ENTITY_CLASS = ConfigInfo.class;

    /**
     * Creates a ConfigInfoCursor for each transaction that reads or writes ConfigInfo.
     */
    public static final CursorFactory<ConfigInfo> __CURSOR_FACTORY = new ConfigInfoCursor.Factory();

    @Internal
    static final ConfigInfoIdGetter __ID_GETTER = new ConfigInfoIdGetter();

    /**
     * The true argument marks id as the id property, with ordinal 0 and stored id 1.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property uid = new Property(1, 2, long.class, "uid");

    /**
     * ConfigInfoCursor.put writes this field under stored id 3 and uid under stored id 2.
     */
    public final static Property lastSignTime = new Property(2, 3, long.class, "lastSignTime");

    /**
     * Positions must equal ordinals: id is 0, uid is 1 and lastSignTime is 2.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            uid,
            lastSignTime
    };

    public final static Property __ID_PROPERTY = id;

    public final static ConfigInfo_ __INSTANCE = new ConfigInfo_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ConfigInfo> getEntityClass() {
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
    public IdGetter<ConfigInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ConfigInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ConfigInfoIdGetter implements IdGetter<ConfigInfo> {
        @Override
        public long getId(ConfigInfo object) {
            // Returns the same id that ConfigInfoCursor.getId returns; it stays 0 until the first
            // put.
            return object.getId();
        }
    }
}
