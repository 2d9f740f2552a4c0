/*
 * Stand-in for io.objectbox.Property of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code (1.x has the plain, non-generic Property with these constructors).
 */
package io.objectbox;

/**
 * One stored property of an entity: its id in the model, its Java type and its field name.
 */
public class Property {

    /** The property id of the model; stored values are kept under it. */
    public final int id;
    public final Class<?> type;
    /** The name of the entity field that holds the value. */
    public final String name;

    public Property(int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        // The library's Property also keeps ordinal, isId and dbName; this stub drops them.
        this(ordinal, id, type, name);
    }
}
