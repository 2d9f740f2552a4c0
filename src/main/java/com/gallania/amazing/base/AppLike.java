/*
 * Runs as the application's delegate under Tinker's loader, starting from the Tinker launch
 * arguments the constructor passes straight through. Its only addition is creating the AppData
 * instance for the real Application once the base onCreate is done.
 */
package com.gallania.amazing.base;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The Tinker application delegate of the app (see {@link TinkerApp}). onCreate makes the
 * {@link AppData} singleton first, so every AppBase.getInstance call during start-up gets it.
 */
public class AppLike extends DefaultApplicationLike {

    public AppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime, long applicationStartMillisTime,
                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called for its effect alone; the returned instance is not used here.
        AppData.getInstance(getApplication());
    }
}
