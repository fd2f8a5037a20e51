/*
 * Reports the outcome of a permission request and names the method in both cases.
 */
package sdk.roundtable.listener;

/**
 * Desc ：请求权限成功/失败回调接口
 */
public interface IRequestPermissionCallback {
    void requestSuccess(String method);

    void requestError(String method);
}
