package com.dratetor.sdkpermission;

/**
 * Outcome of one EasyPermission request.
 */
public interface PermissionResultCallBack {
    //全部权限已授予
    void onBasicPermissionSuccess();

    //有权限被拒绝, 且用户选了不再提示
    void onBasicPermissionFailed();

    //有权限被拒绝, 仍可再次申请
    void onBasicPermissionFailedNeedRational();
}
