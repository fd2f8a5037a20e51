/*
 * Forwards game and SDK lifecycle events to the AppsFlyer SDK and mirrors each one into a shared
 * CollectInfo record sent through CollectionHelper. Hooks for registration, role creation, login
 * and payment funnel into trackSelfDefine or trackPurchaseEvent. Those call
 * AppsFlyerLib.trackEvent and then updateCollectEvent. initApplication must run before tracking,
 * because it initialises and starts the AppsFlyer SDK with the key passed in extra. A sandbox flag
 * set by zhifuFinish is carried to the next purchase collect event and cleared there.
 */
package sdk.proxy.component;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.appsflyer.AppsFlyerLib;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.protocol.function.AppsflyerProtocol;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer统计组件
 */
public class AppsFlyerComponent extends ExtendServiceComponent implements AppsflyerProtocol {

    /**
     * 数数数据组装类
     */
    private CollectInfo collectInfo = new CollectInfo();

    /**
     * True only until the first initApplication call; every later call also sets the local
     * collection environment.
     */
    private boolean isFirst = true;

    /**
     * Set from the purchase info in zhifuFinish and read by the next af_purchase collect event,
     * which resets it to false.
     */
    private boolean sandbox = false;

    @Override
    public void init(Params extra) {
        // Sends a sdk_installs self-defined event only when AppFlyerUtil reports an SDK install
        // for this context.
        if (AppFlyerUtil.INSTANCE.isSdkInstall(getContext())) {
            trackSelfDefine("sdk_installs");
        }
    }


    @Override
    public void initApplication(Params extra) {
        // Skipped on the first call. On later calls the environment is the second
        // underscore-separated segment of the extra sign, e.g. "a_test_x" gives "test", so a sign
        // without an underscore makes the index access throw.
        if(!isFirst){
            CollectionHelper.setLocalEnv(projectInfo().getExtraSign().split("_")[1]);
        }
        isFirst=false;
        // The AppsFlyer key arrives under "p2"; init with the conversion listener has to happen
        // before startTracking.
        String appflyderKey = extra.getString("p2");
        Debugger.i("appsflyerKey : " + appflyderKey);
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().init(appflyderKey, new CompAppsFlyerConversionListener(), getApplication());
        AppsFlyerLib.getInstance().startTracking(getApplication());
    }

    /**
     * 支付完成后使用Appflyer进行深度事件统计上报
     *
     * @param money
     * @param contentType
     * @param contentId
     * @param currency
     */

    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {
        Debugger.i("appFlyer trackPurchaseEvent appflyer " +
                "money : " + money +
                "contentType :" + contentType +
                "contentId :" + contentId +
                "currency :" + currency);

        // Empty money ends the report before AppsFlyer or the collect event is touched;
        // zhifuFinish relies on this in its error path.
        if (StringUtil.isEmpty(money)) {
            Debugger.e("金额为空,取消上报");
            return;
        }

        // Money is sent as the string it came in, not parsed; the other three values go in as the
        // given objects, possibly null.
        Map<String, Object> eventValue = new HashMap<>(4);
        eventValue.put("af_revenue", money);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", currency);

        //使用Appflyer统计深度事件
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_purchase", eventValue);

        // The collect copy keeps only revenue and currency as a JSON body under the af_purchase
        // name, which is what lets updateCollectEvent apply the sandbox flag.
        JSONObject priceContent = new JSONObject();
        priceContent.put("af_revenue", money);
        priceContent.put("af_currency", currency);
        updateCollectEvent("af_purchase", priceContent.toString());
    }

    /**
     * 账号注册事件
     */

    @Override
    public void trackCompleteRegistration() {
        Debugger.i("appFlyer trackCompleteRegistration");
        Map<String, Object> eventValue = new HashMap<>(1);
        eventValue.put("af_registration_method", "registration");
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_complete_registration", eventValue);
        // The collect record gets an empty event name and "register" as its body, unlike the
        // AppsFlyer event name.
        updateCollectEvent("", "register");
    }

    /**
     * 相应用户的升级操作
     * @param contentId
     */

    @Override
    public void trackUpdate(String contentId) {
        Debugger.i("appFlyer trackUpdate appflyer contentId : " + contentId);
        // Without a context nothing reaches AppsFlyer or the collect pipeline; only a log line is
        // written.
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<>(1);
            eventValue.put("af_content_id", contentId);
            AppsFlyerLib.getInstance().trackEvent(getContext(), "af_update", eventValue);
            updateCollectEvent("updateEvent", contentId);
        } else {
            Debugger.i("appFlyer trackUpdate activity is null");
        }
    }

    /**
     * 自定义事件,用于游戏内部的一些独立事件,例如用户的角色ID
     * @param eventName
     */

    @Override
    public void trackSelfDefine(String eventName) {
        Debugger.i("appFlyer TrackSelfDefine " +
                " eventName :" + eventName);
        if ((getContext() != null)) {
            Map<String, Object> eventValue = new HashMap<>(1);
            // When a role id exists, the payload is that id under af_role_id; otherwise the
            // payload maps the event name to itself, e.g. {"login":"login"}.
            if (!StringUtil.isEmpty(proxyPool().getRoleInfo().getId())) {
                eventValue.put("af_role_id", proxyPool().getRoleInfo().getId());
            } else {
                eventValue.put(eventName, eventName);
            }
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);
            // The collect record uses an empty event name with the self-defined name as its body.
            updateCollectEvent("", eventName);
        } else {
            Debugger.i("appFlyer trackSelfDefine activity is null");
        }
    }

    /**
     * 获取AppsFlyer UID用于设备跟踪
     */

    @Override
    public String getUnigueId() {
        // Stays the empty string when no context is available.
        String uniqueId = "";
        if ((getContext() != null)) {
            uniqueId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            Debugger.i("getAppflyerUnigueId activity is null");
        }
        Debugger.i("appFlyer GetAppflyerUnigueId :" + uniqueId);
        return uniqueId;
    }

    /**
     * 更新卸载token
     * @param uninstallToken
     */

    @Override
    public void trackUpdateServerUninstallToken(String uninstallToken) {
        Debugger.i("appsflyer uninstall token");
        // The token goes only to AppsFlyer; the collect event carries the method name, not the
        // token.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), uninstallToken);
        updateCollectEvent("", "trackUpdateServerUninstallToken");
        Params params = new Params();
        params.put("trackUpdateServerUninstallToken", uninstallToken);
    }

    /**
     * 上报数数采集事件
     *
     * @param eventName
     * @param eventBody
     */
    private void updateCollectEvent(String eventName, String eventBody) {
        // collectInfo is one record reused by each event, so a field not set here keeps its
        // earlier value: Au stays the last non-empty role id, and Eone changes only on
        // af_purchase.
        collectInfo.setEm("AF");
        AFLog.d("CollectUpdateEvent ep:" + eventName + "-eb:" + eventBody + "-eone:" + sandbox + "- au:" + proxyPool().getRoleInfo().getId());
        if (!StringUtil.isEmpty(proxyPool().getRoleInfo().getId())) {
            collectInfo.setAu(proxyPool().getRoleInfo().getId());
        }
        // For a purchase, Eone is "1" right after a sandbox payment and null otherwise; clearing
        // sandbox here keeps the next purchase from being marked unless zhifuFinish sets it again.
        if ("af_purchase".equals(eventName)) {
            if (sandbox) {
                collectInfo.setEone("1");
                sandbox = false;
            } else {
                collectInfo.setEone(null);
            }
        }
        collectInfo.setEp(eventName);
        collectInfo.setEb(eventBody);
        CollectionHelper.collectEvent(collectInfo);
    }


    /**
     * 自定义事件
     *
     * @param params 事件名
     */

    public void gameDoAppflyerTrackSelfDefine(Params params) {
        AFLog.d("AF自定义事件:" + params.getString("selfEventName"));
        trackSelfDefine(params.getString("selfEventName"));
    }

    /**
     * Cocos2d上传事件
     *
     * @param params 事件内容
     */

    public void getCocos2DSelfDefine(Params params) {
        AFLog.d("AF:" + params.toString());
        String reportContent = params.getString("appsflyer_report_content");
        // An empty or missing appsflyer_report_content is ignored; otherwise its text becomes the
        // event name.
        if (!TextUtils.isEmpty(reportContent)) {
            trackSelfDefine(reportContent);
        }
    }

    /**
     * 1.有关于用户等级变化需要上传的事件
     *
     * @param params 事件内容
     */

    @Override
    public void levelChange(Params params) {
        AFLog.d("AF等级变化事件");
        //暂不做处理
    }

    //-------------登录系统相关---------------//

    /**
     * 用户注册时上传事件
     * @param info 渠道信息
     */
    @Override
    public void sdkAccountRegister(ChannelInfo info) {
        AFLog.d("AF注册事件:" + "area:" + projectInfo().getArea().toLowerCase() + "-AccountsType:" + info.getAccountsType());
        trackSelfDefine("register");
    }

    /**
     * 游戏登录上传事件
     *
     * @param params 渠道SDK返回
     */
    @Override
    public void enterGame(Params params) {
        AFLog.d("进入游戏-地区:" + projectInfo().getArea());
        // Login is reported only for the tw area or the ymssg app title, both compared
        // case-insensitively.
        if ("tw".equalsIgnoreCase(projectInfo().getArea()) || "ymssg".equalsIgnoreCase(projectInfo().getAppTitle())) {
            trackSelfDefine("login");
        }
    }

    /**
     * 游戏创建角色时上传事件
     *
     * @param params
     */
    @Override
    public void createRole(Params params) {
        AFLog.d("AF创角事件");
        trackSelfDefine("createrole");
    }

    /**
     * 游戏充值完成上传事件
     *
     * @param successInfo 支付成功信息
     */
    @Override
    public void zhifuFinish(PurchaseInfo successInfo) {
        AFLog.d("支付完成,即将上报支付事件." + "info:" + successInfo.toString());
        // Stored before reporting so the af_purchase collect event in updateCollectEvent picks it
        // up.
        sandbox = successInfo.isSandbox();
        boolean isNoZhanweiProxy = true;
        //判断是否为台湾代理游戏
        try {
            // The special path applies when the area is tw and the channel contains "pg"; if
            // reading project info throws, the default true keeps the plain path.
            isNoZhanweiProxy = !("tw".equalsIgnoreCase(projectInfo().getArea()) && projectInfo().getChannel().contains("pg"));
        } catch (Exception ignore) {
        }
        AFLog.d("是否为台湾代理游戏:" + !isNoZhanweiProxy);
        if (!isNoZhanweiProxy) {
            String money;
            try {
                try {
                    // On that path the money string is parsed and tripled, e.g. "12.5" becomes
                    // "37.5"; if parsing fails the original string is reported unchanged.
                    money = String.valueOf(Float.parseFloat(successInfo.getMoney()) * 3.0f);
                } catch (Exception e) {
                    money = successInfo.getMoney();
                }
            } catch (Throwable e) {
                trackPurchaseEvent("",successInfo.getContentType(),successInfo.getContentId(),successInfo.getCurrency());
                throw e;
            }
            trackPurchaseEvent(money,successInfo.getContentType(),successInfo.getContentId(),successInfo.getCurrency());
        } else {
            // Every other project reports the amount exactly as received.
            trackPurchaseEvent(successInfo.getMoney(),successInfo.getContentType(),successInfo.getContentId(),successInfo.getCurrency());
        }
    }

    /**
     * Both tracking hooks below do nothing when called.
     */
    @Override
    public void trackLoginEvent() {

    }

    @Override
    public void trackLevelEvent(String playerLevel) {
    }
}
