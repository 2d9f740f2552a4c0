/*
 * Keeps OnPropertyChangedCallback listeners and delivers property changes through the data-binding
 * CallbackRegistry, which copes with adds and removes made while a notification is running. The
 * static helpers let each MVVM base keep a null field until its first listener arrives and treat
 * that null as "no listeners".
 */
package com.gallania.amazing.base.mvvm;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

/**
 * The property-change callbacks of an MVVM base, which implements Observable itself because it
 * extends a view, dialog or activity base instead of BaseObservable.
 */
class ChangeRegistry extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {
    /**
     * One shared notifier serves every registry: it holds no state and just forwards the sender
     * and property id; the Void argument is always null.
     */
    private static final NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender,
                                             int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    ChangeRegistry() {
        super(NOTIFIER);
    }

    /** Adds callback to registry, made when null; returns the registry. */
    static ChangeRegistry add(ChangeRegistry registry, Observable.OnPropertyChangedCallback callback) {
        // Made lazily, so an Observable nobody observes allocates nothing.
        if (registry == null) {
            registry = new ChangeRegistry();
        }
        registry.add(callback);
        return registry;
    }

    /** Tells the callbacks of registry (if any) that property propertyId of sender changed. */
    static void notify(ChangeRegistry registry, Observable sender, int propertyId) {
        // A null registry means nobody listens, so the change is dropped.
        if (registry != null) {
            registry.notifyCallbacks(sender, propertyId, null);
        }
    }
}
