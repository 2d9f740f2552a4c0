/*
 * Stand-in for io.objectbox.query.QueryBuilder of ObjectBox 1.x, whose served versions do not fit
 * the app's generated code.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Collects the conditions of a query on one box; an object matches when it meets all of them.
 */
public class QueryBuilder<T> {

    private final Box<T> box;
    private final List<Box.RowFilter> conditions = new ArrayList<>();

    @Internal
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /**
     * The property has a value (a string property that was stored as null has none).
     */
    public QueryBuilder<T> notNull(final Property property) {
        conditions.add(new Box.RowFilter() {
            @Override
            public boolean accept(Map<Integer, Object> row) {
                return row.get(property.id) != null;
            }
        });
        return this;
    }

    /**
     * The integer property equals {@code value}.
     */
    public QueryBuilder<T> equal(final Property property, final long value) {
        conditions.add(new Box.RowFilter() {
            @Override
            public boolean accept(Map<Integer, Object> row) {
                Object stored = row.get(property.id);
                return stored instanceof Number && ((Number) stored).longValue() == value;
            }
        });
        return this;
    }

    /**
     * The string property equals {@code value}.
     */
    public QueryBuilder<T> equal(final Property property, final String value) {
        // Matches case exactly, unlike ObjectBox 1.x, whose equal on a string property ignores
        // ASCII case by default.
        conditions.add(new Box.RowFilter() {
            @Override
            public boolean accept(Map<Integer, Object> row) {
                return value.equals(row.get(property.id));
            }
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
