/*
 * Stand-in for io.objectbox.internal.CursorFactory of ObjectBox 1.x, whose served versions do not
 * fit the app's generated code.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Creates the generated Cursor of one entity class.
 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
