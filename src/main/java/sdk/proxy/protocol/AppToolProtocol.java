package sdk.proxy.protocol;

import android.app.Activity;

/**
 * 与App相关工具的协议
 *
 */
public interface AppToolProtocol {

    /**
     * 是否是模拟器
     */
    boolean isEmulator();

    /**
     * 打开硬件加速
     * @param activity Activity
     */
    void openHardwareAccelerated(Activity activity);

    /**
     * 获取当前进程名字
     * @return 当前进程名字
     */
    String getCurProcessName();

    /**
     * 获取声明的targetSdkVersion
     * @return 获取到的int值
     */
    int getTargetSdkVersion();

    /**
     * 获取App名字
     * @return App名字
     */
    String getAppName();

    /**
     * 获取App的VersionCode
     * @return VersionCode
     */
    String getAppVersionCode();

    /**
     * 获取App的VersionName
     * @return VersionName
     */
    String getAppVersionName();

    /**
     * 获取系统语言 zh，en，ja等
     * @return 系统语言
     */
    String getSystemLanguage();

    /**
     * 获取带地区的系统语言
     * @return 系统语言
     */
    String getSystemLanguageWithArea();

    /**
     * 获取系统地区 cn，tw等
     * @return 系统地区
     */
    String getSystemArea();

    /**
     * 获取机型
     * @return 机型
     */
    String getModel();

    /**
     * 获取当前网络状态
     * @return 网络状态
     */
    String getCurNetworkType();

    /**
     * 获取当前运营商
     * @return 运营商
     */
    String getSimOperator();

    /**
     * 获取当前运营商名字
     * @return 运营商名字
     */
    String getSimOperatorName();

    /**
     * 获取Android版本
     * @return 版本号
     */
    String getSystemVersion();

    /**
     * 获取手机号
     * @return 手机号
     */
    String getNumber();

    /**
     * 获取deviceId
     * @return deviceId
     */
    String getDeviceImei();

    /**
     * 获取uniqueId
     * @return uniqueId
     */
    String getUniqueId();

    /**
     * 获取Mac
     * @return Mac
     */
    String getMac();

    /**
     * 通过key获取Metadata
     * @param key 指定key
     * @return Metadata值
     */
    String getMetaData(String key);

    /**
     * 获取当前App包名
     * @return App包名
     */
    String getCurrentAppPackageName();

    void toast(String msg);
}
