package sdk.roundtable.util;

/**
 * Desc ：权限引导枚举
 */
public enum PermissionGuideEnum {
    /**
     * Declaration order fixes ordinal(): Tip 0, Guide 1, All 2, None 3.
     */
    Tip, Guide, All, None;//提示，引导，所有，关闭
}
