/*
 * Reports device, app, project and channel facts, all as strings, so callers receive one uniform
 * type. Values come from four sources: ProjectInfo through projectInfo(), the tool protocols, the
 * Proxyer singleton, and the channel component reached through Util. Optional components are
 * detected by asking ComponentPool for them and catching NotFoundComponentException. The methods
 * read live values and keep nothing between calls.
 */
package com.dratetor.router.component;

import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.HwyProtocol;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

public class GetInformationComponent extends ExtendServiceComponent {

    /**
     * 渠道代码
     *
     * @return 渠道代码
     */
    public String channelCode() {
        return projectInfo().getChannel();
    }

    /**
     * 渠道版本号
     *
     * @return 渠道SDK版本号
     */
    public String channelVersion() {
        return projectInfo().getSdkVersion();
    }

    /**
     * 项目Id
     *
     * @return 项目Id
     */
    public String projectId() {
        return projectInfo().getAppId();
    }

    /**
     * 推广方案ID
     *
     * @return 推广方案ID
     */
    public String adCode() {
        // The ad code comes from the channel component, not from ProjectInfo.
        return Util.getChannelComponent().adCode();
    }

    /**
     * 系统版本
     *
     * @return 系统版本
     */
    public String systemVersion() {
        return appTool().getSystemVersion();
    }

    /**
     * 游戏版本号
     *
     * @return 版本名
     */
    public String versionName() {
        return appTool().getAppVersionName();
    }

    /**
     * 游戏版本号 code
     *
     * @return 版本号
     */
    public String versionCode() {
        return appTool().getAppVersionCode();
    }

    /**
     * 设备型号
     *
     * @return 设备型号
     */
    public String deviceModel() {
        return appTool().getModel();
    }

    /**
     * 设备Mac地址
     *
     * @return Mac地址
     */
    public String deviceMac() {
        return appTool().getMac();
    }

    /**
     * 设备Imei
     *
     * @return imei
     */
    public String deviceId() {
        // The device id is read from the Proxyer singleton rather than from appTool.
        return Proxyer.getInstance().getImei();
    }

    /**
     * buglyId
     *
     * @return buglyId
     */
    public String buglyId() {
        return projectInfo().getBuglyId();
    }

    /**
     * 首次上报时间
     *
     * @return 首次上报时间
     */
    public String firstReportTime() {
        return projectInfo().getFirstReportTime();
    }

    /**
     * 是否模拟器
     *
     * @return true | false
     */
    public String isEmulator() {
        // Concatenating with an empty string turns the boolean into "true" or "false".
        return "" + appTool().isEmulator();
    }

    /**
     * SD卡总容量
     *
     * @return SDCard总容量
     */
    public String sdTotalSize() {
        // Division by the float 1024F yields a float, so a raw value of 3072 becomes "3.0". The
        // unit follows whatever totalSpace returns.
        return String.valueOf(diskTool().totalSpace(true) / 1024F);
    }

    /**
     * SD卡可用内存
     *
     * @return SDCard可用内存
     */
    public String sdAvailableSize() {
        return String.valueOf(diskTool().availableSpace(true) / 1024F);
    }

    /**
     * 产品代号, 由应用标题与额外标记拼接而成
     *
     * @return 产品代号
     */
    public String productCode() {
        // Concatenates the title and the extra sign through %s with no separator, so title "abc"
        // and sign "01" give "abc01". A null part is rendered as "null".
        return String.format("%s%s", projectInfo().getAppTitle(), projectInfo().getExtraSign());
    }

    /**
     * {语言}-{区域}
     *
     * @return 系统语言及区域
     */
    public String deviceLanguage() {
        return appTool().getSystemLanguageWithArea();
    }

    /**
     * 渠道号
     *
     * @return 渠道号
     */
    public String omCode() {
        return Proxyer.getInstance().getOmCode();
    }

    /**
     * 移动运营商
     *
     * @return sim运营商
     */
    public String carrier() {
        return appTool().getSimOperator();
    }

    public String carrierName() {
        return appTool().getSimOperatorName();
    }

    /**
     * gaid - Google 广告标识符
     *
     * @return GAID
     */
    public String gaid() {
        try {
            CollectionProtocol collectionProtocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            // gaid() is called twice, once for the log line and once for the returned value.
            Debugger.i("gaid : " + collectionProtocol.gaid());
            return collectionProtocol.gaid();
        } catch (NotFoundComponentException e) {
            // When no collection component is registered, the stack trace is printed and an empty
            // string is returned.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 代理类型
     *
     * @return yc | proxy
     */
    public String proxyType() {
        // Returns "yc" when the enter type differs from getProxyType().oldProxy(), and "proxy"
        // when they are equal.
        return projectInfo().getEnterType() != projectInfo().getProxyType().oldProxy() ? "yc" : "proxy";
    }

    /**
     * 是否自更新
     *
     * @return true | false
     */
    public String isSelfUpdate() {
        try {
            // The returned component is discarded; only whether the lookup succeeds decides the
            // "true" or "false" answer.
            ComponentPool.getInstance().getComponent(HwyProtocol.class);
            return "true";
        } catch (NotFoundComponentException e) {
            return "false";
        }
    }

    /**
     * 是否有分享组件
     *
     * @return 1 | 0
     */
    public String isHaveShare() {
        try {
            ComponentPool.getInstance().getComponent(ShareProtocol.class);
            // This method answers "1" or "0", unlike isSelfUpdate, which answers "true" or
            // "false".
            return "1";
        } catch (NotFoundComponentException e) {
            return "0";
        }
    }


    /**
     * 登陆设备的SDK渠道UID
     *
     * @return uid
     */
    public String uid() {
        // Reads the uid from the channel component's account info through Util, the same data that
        // accountInfo() exposes.
        return Util.getChannelComponent().getAccountInfo().getUid();
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 屏幕分辨率
     */
    public String resolution() {
        return screenTool().getScreen();
    }
}
