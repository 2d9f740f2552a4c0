/*
 * Supplies shared setup for the app's activities. It marks the app as started, caches the AppData
 * singleton, and observes the stored user through UserViewModel so that subclasses get each change
 * in onUserInfoChanged. Page and session analytics are reported on resume, pause and stop only
 * when AppBase.DEBUG is false.
 */
package com.gallania.amazing.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;

import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.db.UserViewModel;

import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.base.BaseFrameActivity;

public abstract class BaseActivity extends BaseFrameActivity
{
    protected AppData appData;

    @Override
    protected void onSetup()
    {
    }

    @Override
    protected void initActivity()
    {
        super.initActivity();
        mApp.isActivityStart = true;
        // prepareActivity runs before appData is assigned, so on first creation it cannot use that
        // field.
        prepareActivity();
        appData = AppData.getInstance(this);
        UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The observer is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        viewModel.getUserLiveData(LogicDB.getBox(UserInfo.class)).observe(this, new Observer<List<UserInfo>>()
        {
            @Override
            public void onChanged(@Nullable List<UserInfo> userInfos) {
                // A null or empty result is passed on as a fresh UserInfo, so onUserInfoChanged
                // never receives null.
                if(userInfos != null && userInfos.size() != 0)
                {
                    onUserInfoChanged(userInfos.get(0));
                } else {
                    onUserInfoChanged(new UserInfo());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppBase.DEBUG) {
            MobclickAgent.onPageStart(TAG);
            MobclickAgent.onResume(this);
            StatService.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!AppBase.DEBUG) {
            MobclickAgent.onPageEnd(TAG);
            MobclickAgent.onPause(this);
            StatService.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!AppBase.DEBUG) {
            StatService.onStop(this);
        }
    }

    /**
     * No-op hook for subclasses; it is called with the first stored user, or an empty one, each
     * time the observed data changes.
     */
    protected void onUserInfoChanged(UserInfo info)
    {

    }
}
