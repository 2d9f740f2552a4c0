/*
 * Configures the app's SQLite database for SmartDBHelper with its file name, schema version 6 and
 * an empty list of model classes.
 */
package com.gallania.amazing.db;

import android.content.Context;

import lib.frame.module.db.dao.SmartDBHelper;

public class V1DBHelper extends SmartDBHelper {
    private static final String DATABASE_NAME = "V1DB.db";
    /**
     * Passed to SmartDBHelper along with the name and model classes; raising it gives the helper a
     * higher schema version for this database.
     */
    private static final int DATABASE_VERSION = 6;
    private static final Class[] modelClasses = {
    };

    public V1DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, modelClasses);
    }
}
