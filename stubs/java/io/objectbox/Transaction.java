/*
 * Stand-in for io.objectbox.Transaction of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code. Generated cursors only pass it along; the store here runs each write under its
 * box's lock and needs no transaction object, so none is ever made.
 */
package io.objectbox;

public final class Transaction {

    private Transaction() {
    }
}
