/*
 * Describes the ThreadData entity to ObjectBox. Five Property objects give each field's index, id,
 * Java type and name, and the overridden getters expose the id property, the full property list,
 * the entity id and names, the id getter and the cursor factory. ObjectBox reads the shared
 * __INSTANCE through these getters, while ThreadDataCursor reads the property ids and __ID_GETTER
 * directly from here, so both classes depend on these numbers staying the same.
 */
package com.gallania.amazing.downloader;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ThreadData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ThreadData_ implements EntityInfo<ThreadData> {

    public static final ThreadData_ __INSTANCE = new ThreadData_();

    /**
     * Only this property passes true for the id flag, and it alone also names its database column.
     */
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");

    public static final Property threadId = new Property(1, 2, int.class, "threadId");

    public static final Property downloadLength = new Property(2, 3, int.class, "downloadLength");

    public static final Property fileSize = new Property(3, 4, int.class, "fileSize");

    public static final Property url = new Property(4, 5, String.class, "url");

    /**
     * Same order as the Property indexes 0 to 4; a trailing comma is legal in a Java array
     * initializer.
     */
    public final static Property[] __ALL_PROPERTIES = {
        id,
        threadId,
        downloadLength,
        fileSize,
        url,
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ThreadData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ThreadData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final static String __DB_NAME = "ThreadData";

    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "ThreadData";

    public final static Class<ThreadData> __ENTITY_CLASS = ThreadData.class;

    public final static CursorFactory<ThreadData> __CURSOR_FACTORY = new ThreadDataCursor.Factory();

    @Internal
    final static ThreadDataIdGetter __ID_GETTER = new ThreadDataIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ThreadData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class ThreadDataIdGetter implements IdGetter<ThreadData> {
        @Override
        public long getId(ThreadData object) {
            // The id is read straight from the entity, so getId and put in ThreadDataCursor read
            // the same field.
            return object.getId();
        }
    }

}
