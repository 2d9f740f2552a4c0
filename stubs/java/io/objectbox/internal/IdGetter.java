/*
 * Stand-in for io.objectbox.internal.IdGetter of ObjectBox 1.x, whose served versions do not fit the
 * app's generated code.
 */
package io.objectbox.internal;

/**
 * Reads the id of an entity object.
 */
public interface IdGetter<T> {
    long getId(T object);
}
