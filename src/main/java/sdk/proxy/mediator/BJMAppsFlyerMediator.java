/*
 * Bridges game-side tracking calls to the AppsFlyer SDK. Each track method sends one AppsFlyer
 * event, mirrors it to an ICollectProtocol found through FTMediator, and passes it to
 * CheckTool.nktCheck. initApplication has to run first: it keeps the key from params "p2", looks
 * up the collect protocol, and initializes and starts the SDK. init then reports "sdk_installs"
 * once per app version. The engine-specific entry points at the end unpack Params and delegate to
 * the track methods, sharing the key, the collect protocol and one reused CollectInfo.
 */
package sdk.proxy.mediator;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.util.CheckTool;
import gf.roundtable.util.FTMediator;
import sdk.proxy.component.AppFlyerUtil;

import java.util.HashMap;
import java.util.Map;

import sdk.protocol.IAppsflyerProtocol;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;

public class BJMAppsFlyerMediator extends RTPlugin implements IAppsflyerProtocol {
    /**
     * Stays null until initApplication finds it. While it is null, events still reach AppsFlyer
     * but updateCollectEvent records nothing.
     */
    private ICollectProtocol collectProtocol;

    private String appsflyerKey = "";
    /**
     * One CollectInfo is reused, and updateCollectEvent overwrites its fields before every
     * collectEvent call.
     */
    private CollectInfo collectInfo = new CollectInfo();

    @Override
    public void initApplication(Params params) {
        // The key is kept in a field because checkAfParams validates it later, when level events
        // are reported.
        appsflyerKey = params.getString("p2");
        LogUtil.i("appsflyerKey : " + appsflyerKey);
        collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        if (collectProtocol != null) {
            collectProtocol.setLocalEnv(projectInfo().getGameArea());
        }

        AppsFlyerLib.getInstance().setDebugLog(true);
        // listener is an instance field, so its initializer has already run at construction. It is
        // non-null here even though it is declared further down.
        AppsFlyerLib.getInstance().init(appsflyerKey, listener, getContext());
        AppsFlyerLib.getInstance().startTracking(getApplication());
        // The whole Params is passed to the check under the name "initApplication".
        doNktCheck("initApplication", params);
    }

    @Override
    public void init(Params params) {
        // True only on the first run of each app version, so "sdk_installs" is reported once per
        // version, not once per launch.
        boolean isInstall = AppFlyerUtil.INSTANCE.isSdkInstall(getContext());
        if (isInstall) {
            trackSelfDefine("sdk_installs");
        }
    }

    /**
     * This inline listener only logs, like CompAppsFlyerConversionListener.
     */
    private AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> map) {
            if (map != null) {
                LogUtil.i(String.format("onInstallConversionDataLoaded : %s", map.toString()));
            } else {
                LogUtil.i("onInstallConversionDataLoaded's map is null");
            }
        }

        @Override
        public void onInstallConversionFailure(String s) {
            LogUtil.i(String.format("onInstallConversionFailure : %s", s));
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
            if (map != null) {
                LogUtil.i(String.format("onAppOpenAttribution : %s", map.toString()));
            } else {
                LogUtil.i("onAppOpenAttribution's map is null");
            }
        }

        @Override
        public void onAttributionFailure(String s) {
            LogUtil.i(String.format("onAttributionFailure : %s", s));
        }
    };

    /**
     * 达成成就
     *
     * @param level 成就，关卡进度
     */
    @Override
    public void trackLevelEvent(String level) {
        LogUtil.i("appflyer trackLevelEvent level: " + level);
        // The payload is a single entry, af_level mapped to the level. The collect record uses
        // type "levelEvent" with the raw level string.
        Map<String, Object> eventValue = new HashMap<>(1);
        eventValue.put("af_level", level);

        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_level_achieved", eventValue);

        updateCollectEvent("levelEvent", level);
        doNktCheck("af_level_achieved", eventValue);
        // In this class the key check runs only here, after the event has already been sent. A bad
        // key therefore shows the toast but does not block reporting.
        doCheckAfParams();
    }

    @Override
    public void trackLoginEvent() {
        LogUtil.i("appFlyer TrackLoginEvent ");

        // Without a context nothing is sent, collected or checked; only the log line is written.
        if (getContext() != null) {
            // Login carries no value map. The collect record has an empty type and the value
            // "login", and the check receives an empty string.
            AppsFlyerLib.getInstance().trackEvent(getContext(), "af_login", null);
            updateCollectEvent("", "login");
            doNktCheck("af_login", "");
        } else {
            LogUtil.i("trackLoginEvent activity is null");
        }
    }

    /**
     * 支付回调
     *
     * @param money
     * @param currency
     */
    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {

        LogUtil.i("appFlyer trackPurchaseEvent appflyer money : " + money + "contentType :" + contentType + "contentId :" + contentId + "currency :" + currency);
        // An empty money string stops the purchase before anything is sent, collected or checked.
        if (StringUtil.isEmpty(money)) {
            LogUtil.e("金额为空,取消上报");
            return;
        }
        Map<String, Object> eventValue = new HashMap<>(4);
        // money is sent unchanged as a string. Content type, id and currency are put in as given,
        // and a HashMap accepts them even when they are null.
        eventValue.put("af_revenue", money);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", currency);

        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_purchase", eventValue);

        // The collect record gets only money and currency, as a fastjson JSON string. For example,
        // money "4.99" and currency "USD" give an object with just those two keys; content type
        // and id are left out.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("money", money);
        jsonObject.put("currency", currency);

        updateCollectEvent("af_purchase", jsonObject.toString());
        doNktCheck("af_purchase", eventValue);
    }

    /**
     * 注册
     */
    @Override
    public void trackCompleteRegistration() {
        LogUtil.i("appFlyer trackCompleteRegistration");

        Map<String, Object> eventValue = new HashMap<>(1);
        //玩家注册的方法
        eventValue.put("af_registration_method", "registration");

        // Registration always sends the fixed method "registration". Its collect record uses an
        // empty type and the value "register".
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_complete_registration", eventValue);
        updateCollectEvent("", "register");
        doNktCheck("af_complete_registration", eventValue);
    }

    /**
     * //检查更新
     *
     * @param contentId
     */
    @Override
    public void trackUpdate(String contentId) {
        LogUtil.i("appFlyer trackUpdate appflyer contentId : " + contentId);

        // trackUpdate is guarded the same way as login: without a context, only the log line is
        // written.
        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<>(1);
            eventValue.put("af_content_id", contentId);

            AppsFlyerLib.getInstance().trackEvent(getContext(), "af_update", eventValue);
            updateCollectEvent("updateEvent", contentId);
            doNktCheck("af_update", eventValue);
        } else {
            LogUtil.i("appFlyer trackUpdate activity is null");
        }
    }

    @Override
    public void trackSelfDefine(String eventName) {
        LogUtil.i("appFlyer TrackSelfDefine  eventName :" + eventName);

        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>(1);
            // The payload maps the event name to itself, so "createrole" sends a createrole entry
            // whose value is also "createrole". The name also becomes the collect value, with an
            // empty type.
            eventValue.put(eventName, eventName);
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);
            updateCollectEvent("", eventName);
            doNktCheck(eventName, eventValue);
        } else {
            LogUtil.i("appFlyer trackSelfDefine activity is null");
        }
    }

    /**
     * 获取AppsFlyer的唯一ID
     */
    @Override
    public String getUnigueId() {
        String appflyerId = "";
        // Without a context the method returns the initial "" instead of asking the SDK.
        if (getContext() != null) {
            appflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            LogUtil.i("getAppflyerUnigueId activity is null");
        }
        LogUtil.i("appFlyer GetAppflyerUnigueId :" + appflyerId);

        return appflyerId;
    }


    /**
     * Tags each record with "AF" in Em, the caller's type in Ep and the value in Eb, then hands
     * the shared collectInfo to the protocol. Does nothing when no protocol was found.
     */
    private void updateCollectEvent(String eventType, String eventValue) {
        if (collectProtocol != null) {
            collectInfo.setEm("AF");

            collectInfo.setEp(eventType);
            collectInfo.setEb(eventValue);
            collectProtocol.collectEvent(collectInfo);
        }
    }

    @Override
    public void trackUpdateServerUninstallToken(String token) {
        LogUtil.i("appsflyer uninstall token");
        // The token goes to AppsFlyer and, wrapped in a Params under the same key, to nktCheck.
        // The collect record only names the call.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), token);
        updateCollectEvent("", "trackUpdateServerUninstallToken");
        Params params = new Params();
        params.put("trackUpdateServerUninstallToken", token);
        doNktCheck("trackUpdateServerUninstallToken", params);
    }

    /*
        ------------------特殊处理逻辑
     */
    //u3d 自定义事件触发
    public void gameDoAppflyerTrackSelfDefine(Params params) {

        String strSelfEvent = (String) params.getString("selfEventName");

        // The "selfEventName" value becomes both the AppsFlyer event name and its only payload
        // entry, via trackSelfDefine.
        trackSelfDefine(strSelfEvent);
    }

    //U3D Appsflyer更新Event
    public void gameDoAppflyerTrackUpdateEvent(Params params) {

        String strContentId = (String) params.getString("contentId");

        // Because this goes through trackUpdate, the content id is dropped when there is no
        // context.
        this.trackUpdate(strContentId);

    }

    //setExtend扩展事件
    public void setExtend(Params params) {

        String extendEvent = params.getString("extend_event");
        // Only the "extend_event_appsflyer_report" extend event is handled. Any other value,
        // including null, is ignored, and "appsflyer_report_content" becomes the custom event
        // name.
        if ("extend_event_appsflyer_report".equals(extendEvent)) {
            String appEventName = params.getString("appsflyer_report_content");
            trackSelfDefine(appEventName);
        }

    }

    //Cocos2d渠道的事件
    public void cocos2dEventStatistic(Params params) {

        String strValue = (String) params.getString("analytics_value");
        String nameClass = (String) params.getString("Name");
        // The two checks are independent, so one call can send both a level event and
        // "createrole". With "analytics_value" set to "analytics_appsflyer", the "analytics_name"
        // string is reported as the level.
        if ("analytics_appsflyer".equals(strValue)) {
            String appEventName = params.getString("analytics_name");
            trackLevelEvent(appEventName);
        }

        // Name "CreateRole" sends the custom event "createrole" whatever analytics_value holds.
        if ("CreateRole".equals(nameClass)) {
            trackSelfDefine("createrole");
        }
    }

    private void doNktCheck(String eventName, Object eventValue) {
        // An exception thrown by the check is printed and swallowed, so it does not propagate into
        // the tracking method that called it.
        try {
            CheckTool.nktCheck(getTitle(), eventName, eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doCheckAfParams() {
        // The toast appears only when the project's pre-status is the string "1" and the key fails
        // validation; otherwise nothing happens.
        if ("1".equals(projectInfo().getPreStatus())) {
            if(!checkAfParams()){
                Toast.makeText(getContext(), "AF参数异常,请及联系技术及时查看!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean checkAfParams(){
        // The key passes only if it is exactly 22 characters, all ASCII digits or letters. A
        // 22-character alphanumeric key passes; a 21-character key, or one containing "-", fails.
        return appsflyerKey.matches("^[\\da-zA-Z]*$") && appsflyerKey.length() == 22;
    }
}
