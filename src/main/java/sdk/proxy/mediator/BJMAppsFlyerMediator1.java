/*
 * Translates account and payment lifecycle callbacks into AppsFlyer events. A recharge becomes
 * "af_purchase" with scaled revenue, and registration, login and role creation become their own
 * events. Each sent event is also recorded through ICollectProtocol and passed to
 * CheckTool.nktCheck. initApplication must run first: it keeps the key from "p2", finds the
 * collect protocol and starts the SDK with a CompAppsFlyerConversionListener. init then reports
 * "sdk_install" once per app version. Custom events go through trackSelfDefine, which validates
 * the key on every call.
 */
package sdk.proxy.mediator;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.appsflyer.AppsFlyerLib;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.util.CheckTool;
import gf.roundtable.util.FTMediator;

import java.util.HashMap;
import java.util.Map;

import sdk.protocol.IAppsflyerProtocol;
import sdk.proxy.component.AFLog;
import sdk.proxy.component.AppFlyerUtil;
import sdk.proxy.component.CompAppsFlyerConversionListener;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;

public class BJMAppsFlyerMediator1 extends RTPlugin implements IAppsflyerProtocol {
    /**
     * Null until initApplication finds it. While it is null, events still reach AppsFlyer but are
     * not collected.
     */
    private ICollectProtocol collectProtocol;
    private String appsFlyerKey = "";
    /**
     * Shared, and overwritten by updateCollectEvent on every call.
     */
    private CollectInfo collectInfo = new CollectInfo();

    @Override
    public void initApplication(Params params) {
        appsFlyerKey = params.getString("p2");
        AFLog.d("AF Params:" + appsFlyerKey);
        collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        if (collectProtocol != null) {
            collectProtocol.setLocalEnv(projectInfo().getGameArea());
        }
        //初始化appsFlyer
        AppsFlyerLib.getInstance().setDebugLog(true);
        // A new listener instance is created for each initialization, and it only logs conversion
        // results.
        AppsFlyerLib.getInstance().init(appsFlyerKey, new CompAppsFlyerConversionListener(), getContext());
        AppsFlyerLib.getInstance().startTracking(getApplication());
        doNktCheck("initApplication", params);
    }

    @Override
    public void init(Params params) {
        // True only on the first run of each app version, so "sdk_install" is sent once per
        // version. It goes through trackSelfDefine, so it also triggers the key check.
        boolean isInstall = AppFlyerUtil.INSTANCE.isSdkInstall(getContext());
        if (isInstall) {
            AFLog.d("AF Install");
            trackSelfDefine("sdk_install");
        }
    }

    /**
     * 付款成功事件
     *
     * @param rechargeInfoFinish 充值Info
     */
    @Override
    public void rechargeFinish(PurchaseInfo rechargeInfoFinish) {
        //真实money，必填
        String moneyStr = rechargeInfoFinish.getMoney();
        // A null or non-numeric money string makes Float.parseFloat throw here, before anything is
        // logged or reported.
        float moneyFloat = Float.parseFloat(moneyStr);
        // The cast drops the fraction before scaling. Money "6.99" with coefficient 3 becomes 6,
        // then 6 * 3 = 18, sent as "18"; the cents are lost before the coefficient applies.
        int intMoneyValue = (int) moneyFloat;


        //=============================对接AF价格低估问题修改===========================
        //处理价格低估系数
        int afPurchaseCoefficient = rechargeInfoFinish.getAppsflyPurchaseCoefficient();
        //需要上报给AF的金额
        String moneyValue = String.valueOf(intMoneyValue * afPurchaseCoefficient);

        //=============================修改结束===========================

        //购买的商品类型，可选
        Object contentType = rechargeInfoFinish.getContentType();
        //购买的商品ID，可选
        String contentId = rechargeInfoFinish.getContentId();
        //货币类型，必填，真实采样货币
        Object currency = rechargeInfoFinish.getCurrency();

        // The log shows the original money, not the scaled value that is actually sent.
        AFLog.d("AF TrackPurchaseEvent: money:" + rechargeInfoFinish.getMoney() +
                ",contentType:" + rechargeInfoFinish.getContentType()
                + ",contentId:" + rechargeInfoFinish.getContentId() +
                ",currency:" + rechargeInfoFinish.getCurrency());
        if (StringUtil.isEmpty(moneyValue)) {
            AFLog.d("money is invalid");
            return;
        }
        Map<String, Object> eventValue = new HashMap<>(4);
        // af_revenue carries the truncated, scaled value, and the collect record below uses the
        // same value. Both differ from the original money whenever it has a fraction or the
        // coefficient is not 1.
        eventValue.put("af_revenue", moneyValue);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", currency);

        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_purchase", eventValue);

        // The collect record keeps only money and currency, as a fastjson JSON string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("money", moneyValue);
        jsonObject.put("currency", currency);

        updateCollectEvent("af_purchase", jsonObject.toString());
        doNktCheck("af_purchase", eventValue);
    }

    /**
     * 注册账号后会调用
     *
     * @param accountInfoRegister 注册账号的信息
     */
    @Override
    public void sdkAccountRegister(AccountInfo accountInfoRegister) {
        AFLog.d("AF Register Event");
        String channelName = accountInfoRegister.getChannel();
        // Channel "tw" reports registration only for non-guest logins, so login type "Guest"
        // returns without any event. Every other channel, including a null one, always reports it.
        if ("tw".equals(channelName)) {
            if (!"Guest".equals(accountInfoRegister.getLoginType())) {
                trackCompleteRegistration();
                return;
            } else {
                return;
            }
        }

        trackCompleteRegistration();
    }

    /**
     * 注册完成事件
     */
    @Override
    public void trackCompleteRegistration() {
        Map<String, Object> eventValue = new HashMap<>(1);
        //玩家注册的方法
        eventValue.put("af_registration_method", "registration");

        // Sent with the fixed method "registration". Unlike trackSelfDefine, it runs neither a
        // context check nor the key check.
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_complete_registration", eventValue);
        updateCollectEvent("", "register");
        doNktCheck("af_complete_registration", eventValue);
    }


    /**
     * 账号登陆Info
     *
     * @param accountInfoLogin 登陆的账号信息
     */
    @Override
    public void sdkLoginFinish(AccountInfo accountInfoLogin) {
        AFLog.d("AF Login Event");
        // Login carries no value map. The collect record uses the value "login", and the check
        // receives an empty string.
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_login", null);
        updateCollectEvent("", "login");
        doNktCheck("af_login", "");
    }

    /**
     * 创角完成，已进入游戏
     */
    @Override
    public void createRole() {
        AFLog.d("AF CreateRole Event");
        // Goes through trackSelfDefine, so role creation also runs the key check and is not sent
        // when there is no context.
        trackSelfDefine("createrole");
    }

    @Override
    public void trackLevelEvent(String level) {

    }

    @Override
    public void trackLoginEvent() {

    }

    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {

    }

    @Override
    public void trackUpdate(String contentId) {

    }

    @Override
    public void trackSelfDefine(String eventName) {
        AFLog.d("AF TrackSelfDefine Event:" + eventName);
        // The key check runs before the context test. Every custom event, including install and
        // role creation, can therefore show the toast even when nothing is sent.
        doCheckAfParams();

        if (getContext() != null) {
            Map<String, Object> eventValue = new HashMap<String, Object>(1);
            // The payload maps the event name to itself; for example, "createrole" maps to
            // "createrole".
            eventValue.put(eventName, eventName);
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);
            updateCollectEvent("", eventName);
            doNktCheck(eventName, eventValue);
        } else {
            AFLog.d("AF TrackSelfDefine Activity is null");
        }
    }

    @Override
    public String getUnigueId() {
        String appflyerId = "";
        // Without a context the method returns the initial "".
        if (getContext() != null) {
            appflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            AFLog.d("getAppflyerUnigueId activity is null");
        }
        AFLog.d("appFlyer GetAppflyerUnigueId :" + appflyerId);
        return appflyerId;
    }


    @Override
    public void trackUpdateServerUninstallToken(String token) {
        AFLog.d("appsflyer uninstall token");
        // The token reaches AppsFlyer and, wrapped in Params, nktCheck. The collect record only
        // names the call.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), token);
        updateCollectEvent("", "trackUpdateServerUninstallToken");
        Params params = new Params();
        params.put("trackUpdateServerUninstallToken", token);
        doNktCheck("trackUpdateServerUninstallToken", params);
    }


    private void doNktCheck(String eventName, Object eventValue) {
        // An exception thrown by the check is printed and swallowed, so it does not propagate into
        // the calling method.
        try {
            CheckTool.nktCheck(getTitle(), eventName, eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateCollectEvent(String eventType, String eventValue) {
        // Tags each record with "AF" in Em, the caller's type in Ep and the value in Eb. Does
        // nothing when no collect protocol was found.
        if (collectProtocol != null) {
            collectInfo.setEm("AF");
            collectInfo.setEp(eventType);
            collectInfo.setEb(eventValue);
            collectProtocol.collectEvent(collectInfo);
        }
    }

    private void doCheckAfParams() {
        // The toast appears only when the pre-status is the string "1" and the key is invalid.
        if ("1".equals(projectInfo().getPreStatus())) {
            if (!checkAfParams()) {
                Toast.makeText(getContext(), "AF参数异常,请及联系技术及时查看!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean checkAfParams() {
        // Valid means exactly 22 characters, all ASCII digits or letters. A 21-character key, or
        // one containing "-", fails.
        return appsFlyerKey.matches("^[\\da-zA-Z]*$") && appsFlyerKey.length() == 22;
    }

    //u3d 自定义事件触发
    public void u3dSelfEvent(Params params) {

        String strSelfEvent = (String) params.getString("selfEventName");

        AFLog.d("AF SelfEvent:" + strSelfEvent);
    }


    //Cocos2d渠道的事件
    public void cocos2dEvent(Params params) {

        String strValue = (String) params.getString("analytics_value");
        String nameClass = (String) params.getString("Name");
        String eventName = params.getString("analytics_name");

        AFLog.d("AF SelfEvent:" + eventName);
    }


}
