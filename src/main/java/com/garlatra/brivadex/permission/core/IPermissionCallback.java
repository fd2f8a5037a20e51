package com.garlatra.brivadex.permission.core;

/**
 * 权限检查的回调 (BRIVADEX.doCheckYcPermission 收下, 不调)
 */
public interface IPermissionCallback {
}
