/*
 * Provides one shared data-access object for GameRecordInfo records, built on V2DAO over its own
 * V2DBHelper and created on first use.
 */
package com.gallania.amazing.db.dao;

import android.content.Context;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.GameRecordInfo;
import com.gallania.amazing.db.V2DAO;
import com.gallania.amazing.db.V2DBHelper;

public class GameRecordInfoDAO extends V2DAO<GameRecordInfo>{
    private static GameRecordInfoDAO gameRecordInfoDAO;
    private AppData mApp;
    private GameRecordInfoDAO(Context context){
        super(new V2DBHelper(context));
        mApp=AppData.getInstance(context.getApplicationContext());
    }
    /**
     * Only the first call's context is used to build the helper; later calls return the stored
     * instance and ignore their context.
     */
    public static GameRecordInfoDAO getInstance(Context context){
        if (gameRecordInfoDAO==null){
            gameRecordInfoDAO=new GameRecordInfoDAO(context);
        }
        return gameRecordInfoDAO;
    }

}
