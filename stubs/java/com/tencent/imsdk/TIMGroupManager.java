/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupManager, joining and quitting groups
 * of the relay as the logged-in user.
 */
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Joins the group (a group exists from its first join); joining it again also succeeds.
     */
    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        // Here a group comes into being at its first join, while the real SDK answers an error for
        // a group that was never created.
        TIMManager.join(me, groupId);
        TIMManager.post(callBack::onSuccess);
    }

    public void quitGroup(final String groupId, final TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
        } else if (!TIMManager.quit(me, groupId)) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId));
        } else {
            TIMManager.post(callBack::onSuccess);
        }
    }
}
