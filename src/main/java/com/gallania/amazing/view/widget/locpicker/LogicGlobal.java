/*
 * Lazily parses two asset files into static lists of LocInfo and ProvinceInfo through
 * LogicBase.handleDatas and keeps them for the life of the process. The first call of each getter
 * reads its asset; later calls return the same list whatever Context is passed. getInstance hands
 * out one shared instance whose constructor ignores the context.
 */
package com.gallania.amazing.view.widget.locpicker;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.base.AppData;

import java.util.List;

import lib.frame.logic.LogicBase;
import lib.frame.utils.FileUtils;

public class LogicGlobal
{
    private static final String TAG = "LogicGlobal";

    private static LogicGlobal logicGlobal;

    /**
     * Each list stays null until its getter first runs and is never cleared here.
     */
    private static List<LocInfo> locList;
    private static List<ProvinceInfo> provinceInfo;

    private LogicGlobal(Context context)
    {

    }

    private void mLog(Object o)
    {
        if (AppData.DEBUG)
        {
            Log.i(TAG, TAG + "   " + o);
            Log.i(AppData.TAG, TAG + "    " + o);
        }
    }

    public static LogicGlobal getInstance(Context context)
    {
        if (logicGlobal == null)
        {
            logicGlobal = new LogicGlobal(context);
        }
        return logicGlobal;
    }

    public static List<LocInfo> getLocList(Context context)
    {
        if (locList == null)
        {
            String result = FileUtils.getFromAssets(context, "province.xml");
            locList = LogicBase.getInstance().handleDatas(result, new TypeToken<List<LocInfo>>()
            {
            });
        }
        return locList;
    }

    public static List<ProvinceInfo> getProvince(Context context)
    {
        if (provinceInfo == null)
        {
            String result = FileUtils.getFromAssets(context, "province_data.xml");
            provinceInfo = LogicBase.getInstance().handleDatas(result, new TypeToken<List<ProvinceInfo>>()
            {
            });
        }
        return provinceInfo;
    }

}
