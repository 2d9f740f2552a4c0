/*
 * Stand-in for io.objectbox.ModelBuilder of ObjectBox 1.x, whose served versions do not fit the
 * app's generated code (MyObjectBox.getModel() uses it).
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model as lines of ids: {@code <entity>=<entity id>} and
 * {@code <entity>.<property>=<property id>}, the ids the store keys rows by. The uids, flags and
 * "last id" marks only matter to a store that migrates its schema, which this one does not, so
 * they are not recorded.
 */
public class ModelBuilder {

    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    public class EntityBuilder {
        private final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            model.append(name).append('=').append(id).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this.name + "." + name);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String key;

        PropertyBuilder(String key) {
            this.key = key;
        }

        public PropertyBuilder id(int id, long uid) {
            model.append(key).append('=').append(id).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
