/*
 * Stand-in for io.objectbox.Box of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code and need a native library that does not load here. Keeps the rows of one entity
 * class in memory and writes them to a file in the store's directory after every change.
 */
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

/**
 * The stored objects of one entity class. A row holds the values the generated cursor collected,
 * by property id; every read builds a new entity object from its row. Safe to use from any thread.
 */
public class Box<T> {

    /**
     * A test on a stored row, as used by queries.
     */
    @Internal
    public interface RowFilter {
        boolean accept(Map<Integer, Object> row);
    }

    private final EntityInfo<T> info;
    private final BoxStore store;
    private final File file;
    /** The entity field of each property, in the order of {@link EntityInfo#getAllProperties()}. */
    private final Field[] fields;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
    private long nextId = 1;

    Box(BoxStore store, EntityInfo<T> info, File directory) {
        this.store = store;
        this.info = info;
        this.file = new File(directory, info.getDbName() + ".rows");
        Property[] properties = info.getAllProperties();
        fields = new Field[properties.length];
        for (int i = 0; i < properties.length; i++) {
            fields[i] = findField(info.getEntityClass(), properties[i].name);
        }
        load();
    }

    /**
     * Stores the object: inserts it with a new id when its id is 0 (and sets that id on it), else
     * writes the row with its id.
     */
    public long put(T entity) {
        long id;
        synchronized (this) {
            long handle = Cursor.beginPut(this);
            HashMap<Integer, Object> row;
            try {
                id = info.getCursorFactory().createCursor(null, handle, store).put(entity);
            } finally {
                row = Cursor.endPut(handle);
            }
            row.put(info.getIdProperty().id, id);
            rows.put(id, row);
            save();
        }
        changed();
        return id;
    }

    /**
     * Removes the stored row with the object's id, if there is one.
     */
    public void remove(T entity) {
        synchronized (this) {
            if (rows.remove(info.getIdGetter().getId(entity)) == null) {
                return;
            }
            save();
        }
        changed();
    }

    public void removeAll() {
        synchronized (this) {
            rows.clear();
            save();
        }
        changed();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * The objects whose rows pass {@code filter}, in id order.
     */
    @Internal
    public synchronized List<T> find(RowFilter filter) {
        List<T> result = new ArrayList<>();
        for (Map<Integer, Object> row : rows.values()) {
            if (filter.accept(row)) {
                result.add(read(row));
            }
        }
        return result;
    }

    /**
     * Runs {@code listener} after every put and remove on this box, on the thread that made it.
     */
    @Internal
    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    @Internal
    public void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * The id of an object being put with id {@code key}: a new one when 0. Ids are never reused.
     */
    synchronized long assignId(long key) {
        if (key == 0) {
            return nextId++;
        }
        nextId = Math.max(nextId, key + 1);
        return key;
    }

    private void changed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private T read(Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            Property[] properties = info.getAllProperties();
            for (int i = 0; i < properties.length; i++) {
                Object value = row.get(properties[i].id);
                if (value != null) {
                    fields[i].set(entity, toType(value, properties[i].type));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read a " + info.getEntityName(), e);
        }
    }

    /**
     * A collected number in the property's own type (the cursors pass ints in long slots too).
     */
    private static Object toType(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("No field " + name + " in " + type.getName());
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            nextId = in.readLong();
            rows = (TreeMap<Long, HashMap<Integer, Object>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(nextId);
            out.writeObject(rows);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }
}
