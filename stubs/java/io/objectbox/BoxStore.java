/*
 * Stand-in for io.objectbox.BoxStore of ObjectBox 1.x, whose served versions do not fit the app's
 * generated code and need a native library that does not load here. A store is a directory with
 * one file per entity class; a new store on the same directory reads the rows back.
 */
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gives the box of each entity class that the builder registered.
 */
public class BoxStore {

    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    /**
     * Checks every registered entity against the model (see {@link ModelBuilder}): the stored rows
     * are keyed by property id, so the generated classes must use the model's ids.
     */
    BoxStore(File directory, Properties model, Iterable<EntityInfo<?>> entityInfos) {
        this.directory = directory;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create the store directory " + directory);
        }
        for (EntityInfo<?> info : entityInfos) {
            String name = info.getEntityName();
            if (!String.valueOf(info.getEntityId()).equals(model.getProperty(name))) {
                throw new IllegalStateException("Entity " + name + " is not in the model with id " + info.getEntityId());
            }
            for (Property property : info.getAllProperties()) {
                if (!String.valueOf(property.id).equals(model.getProperty(name + "." + property.name))) {
                    throw new IllegalStateException("Property " + name + "." + property.name
                            + " is not in the model with id " + property.id);
                }
            }
            entities.put(info.getEntityClass(), info);
        }
    }

    /**
     * The box of an entity class registered with the builder.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info, directory);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
