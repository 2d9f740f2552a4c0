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
 * Collects the model, the entities and the directory of a store. The directory is
 * {@link #directory(File)} when set, else {@code <files dir>/objectbox/<name>} of the
 * {@link #androidContext(Object)}, the name being "objectbox" unless {@link #name(String)} sets it.
 */
public class BoxStoreBuilder {

    private static final String DEFAULT_NAME = "objectbox";

    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File baseDirectory;
    private String name = DEFAULT_NAME;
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
        baseDirectory = new File(((Context) context).getFilesDir(), DEFAULT_NAME);
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStore build() {
        File dir = directory;
        if (dir == null) {
            if (baseDirectory == null) {
                throw new IllegalStateException("Set androidContext or directory first");
            }
            dir = new File(baseDirectory, name);
        }
        Properties ids = new Properties();
        try {
            ids.load(new ByteArrayInputStream(model));
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad model", e);
        }
        return new BoxStore(dir, ids, entities);
    }
}
