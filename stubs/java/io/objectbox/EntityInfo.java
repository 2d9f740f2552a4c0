/*
 * Stand-in for io.objectbox.EntityInfo of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code (the generated *_ classes implement it).
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes one entity class: its name, its stored properties and how to reach its cursor and id.
 */
public interface EntityInfo<T> {

    String getEntityName();

    int getEntityId();

    Class<T> getEntityClass();

    String getDbName();

    Property[] getAllProperties();

    Property getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
