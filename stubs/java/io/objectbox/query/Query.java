/*
 * Stand-in for io.objectbox.query.Query of ObjectBox 1.x, whose served versions do not fit the
 * app's generated code.
 */
package io.objectbox.query;

import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.annotation.apihint.Internal;

/**
 * A built query; each find reads the box's current rows.
 */
public class Query<T> {

    private final Box<T> box;
    private final Box.RowFilter filter;

    Query(Box<T> box, final List<Box.RowFilter> conditions) {
        this.box = box;
        this.filter = new Box.RowFilter() {
            @Override
            public boolean accept(Map<Integer, Object> row) {
                for (Box.RowFilter condition : conditions) {
                    if (!condition.accept(row)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /**
     * The matching objects, in id order.
     */
    public List<T> find() {
        return box.find(filter);
    }

    /**
     * The matching object with the lowest id, or null.
     */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The box this query reads, for observers of its changes.
     */
    @Internal
    public Box<T> getBox() {
        return box;
    }
}
