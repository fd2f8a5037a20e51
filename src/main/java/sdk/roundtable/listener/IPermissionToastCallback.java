/*
 * Called by PermissionUtil once its pre-permission prompt is passed or skipped.
 */
package sdk.roundtable.listener;

/**
 * Desc ：权限提示回调接口
 */
public interface IPermissionToastCallback {
     void click();
}
