/*
 * Exposes live ObjectBox query results for users whose token is set, built once per ViewModel
 * instance from the box passed on first call.
 */
package com.gallania.amazing.db;

import android.arch.lifecycle.ViewModel;

import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.UserInfo_;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

public class UserViewModel extends ViewModel {

    private ObjectBoxLiveData<UserInfo> userLiveData;

    /**
     * The box is only used on the first call; later calls return the cached LiveData even if a
     * different box is passed.
     */
    public ObjectBoxLiveData<UserInfo> getUserLiveData(Box<UserInfo> userInfoBox) {
        if (userLiveData == null) {
            userLiveData = new ObjectBoxLiveData<>(userInfoBox.query().notNull(UserInfo_.token).build());
        }
        return userLiveData;
    }

}
