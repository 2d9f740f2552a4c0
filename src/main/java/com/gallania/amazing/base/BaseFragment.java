/*
 * Gives fragments the AppData singleton and calls onUserInfoChanged whenever the stored user data
 * changes. The observation is set up in onActivityCreated with the fragment as lifecycle owner. A
 * null or empty result is replaced with a fresh UserInfo, as in BaseActivity.
 */
package com.gallania.amazing.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.db.UserViewModel;

import java.util.List;

import lib.frame.base.BaseFrameFragment;

public abstract class BaseFragment extends BaseFrameFragment
{
    protected AppData appData;


    @Override
    protected void initFragment()
    {
        super.initFragment();
        // The application context is passed so that, if this is the first call, the singleton does
        // not keep hold of the fragment's activity.
        appData = AppData.getInstance(mContext.getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, not its activity, so each fragment gets its
        // own.
        UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        viewModel.getUserLiveData(LogicDB.getBox(UserInfo.class)).observe(this, new Observer<List<UserInfo>>()
        {
            @Override
            public void onChanged(@Nullable List<UserInfo> userInfos) {
                if(userInfos != null && userInfos.size() != 0)
                {
                    onUserInfoChanged(userInfos.get(0));
                } else {
                    onUserInfoChanged(new UserInfo());
                }
            }
        });
    }

    /**
     * No-op hook for subclasses; it never receives null.
     */
    protected void onUserInfoChanged(UserInfo info)
    {

    }
}
