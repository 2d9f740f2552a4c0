/*
 * Holds one static ObjectBox store for the whole process. init must run once before getBox, which
 * only asks that store for the box of the given entity class.
 */
package com.gallania.amazing.db;

import android.content.Context;

import com.gallania.amazing.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The app's ObjectBox store: opened once by the application, then asked for the box of an
 * entity class.
 */
public class LogicDB {

    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context).build();
    }

    public static <T> Box<T> getBox(Class<T> entityClass) {
        return boxStore.boxFor(entityClass);
    }
}
