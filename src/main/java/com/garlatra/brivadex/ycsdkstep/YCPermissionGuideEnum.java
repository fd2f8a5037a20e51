package com.garlatra.brivadex.ycsdkstep;

/**
 * 权限引导方式 (BRIVADEX.doCheckYcPermission 收下, 不读)
 */
public enum YCPermissionGuideEnum {
}
