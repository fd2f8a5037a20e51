package sdk.roundtable.base.port.function;

import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.PermissionGuideEnum;

/**
 * Permission interface.
 */
public interface IRTPermissionPort {


    /**
     * Answers synchronously. The checkPermission overloads report only through the callback.
     */
    boolean hasSelfPermissions(String[] permissions);
    /**
     * 检测权限
     * @param permissions          要请求的权限列表
     * @param callback         callback
     */
    void checkPermission(String showMsg, String[] permissions, IRequestPermissionCallback callback);
    /**
     * Same as the overload above, but without a message to show.
     */
    void checkPermission(String[] permissions, IRequestPermissionCallback callback);
    /**
     * 检测权限
     * @param guide 提示引导方式
     * @param callback  callback
     */
    void checkPermission(PermissionGuideEnum guide, IRequestPermissionCallback callback);

}
