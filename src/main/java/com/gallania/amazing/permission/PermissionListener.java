package com.gallania.amazing.permission;

import android.support.annotation.NonNull;

/**
 * 权限监听接口
 *
 */

public interface PermissionListener {
    // 成功授予权限
    void permissionGranted(@NonNull String[] permissions);

    // 拒绝授予权限
    void permissionDenied(@NonNull String[] permission);
}
