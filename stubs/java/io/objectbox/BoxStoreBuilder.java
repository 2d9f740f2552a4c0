/*
 * Stand-in for io.objectbox.BoxStoreBuilder of ObjectBox 1.x, whose served versions do not fit the
 * app's generated code (MyObjectBox.builder() makes it).
 */
package io.objectbox;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Collects the model, the entities and the directory of a store:
 * {@code <files dir>/objectbox/objectbox} of the {@link #androidContext(Object)}.
 */
public class BoxStoreBuilder {

    private static final String DEFAULT_NAME = "objectbox";

    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /**
     * Puts the store under the app's files directory; takes an android.content.Context.
     */
    public BoxStoreBuilder androidContext(Object context) {
        directory = new File(new File(((Context) context).getFilesDir(), DEFAULT_NAME), DEFAULT_NAME);
        return this;
    }

    public BoxStore build() {
        if (directory == null) {
            throw new IllegalStateException("Set androidContext first");
        }
        Properties ids = new Properties();
        try {
            ids.load(new ByteArrayInputStream(model));
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad model", e);
        }
        return new BoxStore(directory, ids, entities);
    }
}
