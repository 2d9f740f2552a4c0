/*
 * Stand-in for the Tencent IM SDK's group extension (com.tencent.imsdk.ext.group):
 * TIMGroupManagerExt, the public facts of the relay's groups.
 */
package com.tencent.imsdk.ext.group;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    /**
     * Answers one entry per asked group, with its member count now (0 for a group nobody joined).
     * Needs a logged-in user (else error 6014, as TIMManager answers).
     */
    public void getGroupPublicInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            main.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        final List<TIMGroupDetailInfo> infos = new ArrayList<>();
        for (String groupId : groupIds) {
            // Each entry holds only a member count here, while the real SDK also fills in the
            // group's name, owner and other facts.
            infos.add(new TIMGroupDetailInfo(TIMManager.memberCount(groupId)));
        }
        main.post(() -> callBack.onSuccess(infos));
    }
}
