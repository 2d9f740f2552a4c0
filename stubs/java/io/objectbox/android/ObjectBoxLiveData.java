/*
 * Stand-in for io.objectbox.android.ObjectBoxLiveData of ObjectBox 1.x (objectbox-android), whose
 * served versions do not fit the app's generated code.
 */
package io.objectbox.android;

import android.arch.lifecycle.LiveData;

import java.util.List;

import io.objectbox.query.Query;

/**
 * The result of a query as LiveData: posted when the first observer becomes active, and again
 * after every put and remove on the query's box while anyone observes.
 */
public class ObjectBoxLiveData<T> extends LiveData<List<T>> {

    private final Query<T> query;
    private boolean subscribed;

    private final Runnable publisher = new Runnable() {
        @Override
        public void run() {
            postValue(query.find());
        }
    };

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (!subscribed) {
            subscribed = true;
            query.getBox().addChangeListener(publisher);
            publisher.run();
        }
    }

    @Override
    protected void onInactive() {
        if (!hasObservers()) {
            query.getBox().removeChangeListener(publisher);
            subscribed = false;
        }
    }
}
