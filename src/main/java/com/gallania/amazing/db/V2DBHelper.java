/*
 * Configures the app's database file V2DB.db at schema version 11 and passes SmartDBHelper the
 * list of entity classes it covers, here only GameRecordInfo.
 */
package com.gallania.amazing.db;

import android.content.Context;

import com.gallania.amazing.bean.GameRecordInfo;

import lib.frame.module.db.dao.SmartDBHelper;

/**
 * Desc : 数据库帮助类
 */
public class V2DBHelper extends SmartDBHelper {

    private final static Class[] modelClasses = new Class[]{
      GameRecordInfo.class
    };

    private static final String DATABASE_NAME = "V2DB.db";
    private static final int DATABASE_VERSION = 11;

    public V2DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION,modelClasses);
    }

}
