/*
 * Routes share requests to per-platform share components. The entry points are a ShareInfo call,
 * "yc" calls taking Params, Facebook and Twitter JSON hooks, and Cocos2d extend events. Each one
 * clears the shared shareMap and fills it with only the platform components that are non-null. It
 * then hands that map, the current language (defaulting to "cn") and the request to a helper
 * object or observer that carries out the share. onNewIntent and onActivityResult forward to the
 * list built in attachBaseContext, so they reach no platform until attachBaseContext has run.
 * setLanguage affects only shares started after it.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.dratetor.event.Flow;
import com.dratetor.event.Observable;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sdk.proxy.component.core.ShareCocos2dHelper;
import sdk.proxy.component.core.ShareYcHelper;
import sdk.proxy.component.observer.ShareEventObserver;
import sdk.proxy.component.utils.ShareCommonTool;
import sdk.proxy.component.utils.ShareLog;

public class ShareRouterComponent extends ExtendServiceComponent implements ShareProtocol {

    /**
     * Holds the nine platform field values as they were when attachBaseContext ran, nulls
     * included. A field assigned afterwards is not seen here until attachBaseContext runs again,
     * because the list stores the references, not the fields.
     */
    private List<ServiceComponent> serviceComponentList = new ArrayList<>();

    /**
     * 多语言设置
     */
    private String language;
    /**
     * 是否支持多语言调用
     */
    private boolean languageSupport;

    /**
     * 实际使用到的所有分享
     */
    private Map<SharePlatformType, ServiceComponent> shareMap = new TreeMap<>();

    /**
     * Any of these platform components may be null. Every entry point checks for null before
     * putting one into shareMap, so a null field simply drops that platform from what is offered.
     */
    private ServiceComponent qqShareProtocol;
    private ServiceComponent wxShareProtocol;
    private ServiceComponent wbShareProtocol;
    private ServiceComponent hwyShareProtocol;
    private ServiceComponent kakaoShareProtocol;
    private ServiceComponent facebookProtocol;
    private ServiceComponent twitterProtocol;
    private ServiceComponent lineShareProtocol;
    private ServiceComponent whatsAppProtocol;

    /**
     * Static, so it is shared by all instances and replaced with the file contents on every
     * attachBaseContext call.
     */
    public static String extShareData;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Clearing first keeps a second attach from adding all nine entries again, which would
        // forward each lifecycle callback twice to the same component.
        serviceComponentList.clear();

        serviceComponentList.add(wxShareProtocol);
        serviceComponentList.add(qqShareProtocol);
        serviceComponentList.add(wbShareProtocol);
        serviceComponentList.add(hwyShareProtocol);
        serviceComponentList.add(facebookProtocol);
        serviceComponentList.add(twitterProtocol);
        serviceComponentList.add(whatsAppProtocol);
        serviceComponentList.add(lineShareProtocol);
        serviceComponentList.add(kakaoShareProtocol);

        // Reads the bundled JSON file named here through ShareCommonTool, using the newly attached
        // base context.
        extShareData = ShareCommonTool.getInstance().getJsonFileData(base, "hwy_share_ext.json");
        ShareLog.i("attachBaseContext");
    }

    /**
     * 分享已备好的数据: 按事件名直达平台, 否则弹出分享面板
     */
    @Override
    public void share(final ShareInfo shareInfo) {
        // Rebuilds the map from scratch so entries left by a narrower entry point, such as the
        // Kakao-only or Facebook-only ones, do not carry over. This path registers all nine
        // platforms that are present.
        shareMap.clear();
        if (null != qqShareProtocol)
        {
            // QQ and WeChat each sit under two keys that map to the same component, so one
            // component serves both of its share targets.
            shareMap.put(SharePlatformType.qq, qqShareProtocol);
            shareMap.put(SharePlatformType.qq_f, qqShareProtocol);
        }
        if (null != wxShareProtocol)
        {
            shareMap.put(SharePlatformType.wx, wxShareProtocol);
            shareMap.put(SharePlatformType.wx_f, wxShareProtocol);
        }
        if (null != wbShareProtocol)
        {
            shareMap.put(SharePlatformType.wb, wbShareProtocol);
        }
        if (null != hwyShareProtocol)
        {
            shareMap.put(SharePlatformType.hwy, hwyShareProtocol);
        }
        if (null != kakaoShareProtocol)
        {
            shareMap.put(SharePlatformType.kakao, kakaoShareProtocol);
        }
        if (null != facebookProtocol)
        {
            shareMap.put(SharePlatformType.facebook, facebookProtocol);
        }
        if (null != twitterProtocol)
        {
            shareMap.put(SharePlatformType.twitter, twitterProtocol);
        }
        if (null != whatsAppProtocol)
        {
            shareMap.put(SharePlatformType.whatsapp, whatsAppProtocol);
        }
        if (null != lineShareProtocol)
        {
            shareMap.put(SharePlatformType.line, lineShareProtocol);
        }
        // The ShareInfo is emitted once, and the subscription is requested on ThreadToken.UI. The
        // observer receives the same shareMap instance this method just filled, plus the language
        // with "cn" as fallback.
        Observable.create(new ObserverSource<ShareInfo>() {
            @Override
            public void subscribe(ObserverEmitter<ShareInfo> emitter) {
                emitter.onNext(shareInfo);
            }
        }).subscribeOn(ThreadToken.UI).subscribe(new ShareEventObserver(getContext(), TextUtils.isEmpty(language) ? "cn" : language, shareMap));
    }

    /**
     * 动态设置语言
     *
     * @param params
     */
    public String setLanguage(String params) {
        // Expects a JSON object such as {"language":"en"}, which sets language to "en". If the
        // value comes back null or empty, the share paths fall back to "cn" through
        // TextUtils.isEmpty.
        Params step = JSON.parseObject(params, Params.class);
        language = step.getString("language");
        ShareLog.i("before_setLanguage|current language is|" + language);
        // Always returns null. Each share path reads the field only when it runs, so the new value
        // applies from the next share on.
        return null;
    }

    /**
     * Adds component settings to the caller's Params object itself. It then calls init on QQ,
     * WeChat and Weibo in that order with that one object, so a later init also sees keys put for
     * an earlier one. For example, with QQ and WeChat present, WeChat's init receives p1, p2 and
     * p4. A skipped platform adds no keys.
     */
    private void initPlugins(Params params) {
        if (null != qqShareProtocol) {
            String data = getComponentParams("p1");
            ShareLog.i("initPlugins|p1|" + data);
            params.put("p1", data);
            qqShareProtocol.init(params);
        }

        if (null != wxShareProtocol) {
            String data1 = getComponentParams("p2");
            ShareLog.i("initPlugins|p2|" + data1);
            String data2 = getComponentParams("p4");
            ShareLog.i("initPlugins|p4|" + data2);
            params.put("p2", data1);
            params.put("p4", data2);
            wxShareProtocol.init(params);
        }

        if (null != wbShareProtocol) {
            String data = getComponentParams("p6");
            ShareLog.i("initPlugins|p6|" + data);
            params.put("p6", data);
            wbShareProtocol.init(params);
        }
    }

    /**
     * 分享功能接口
     *
     * @param params
     */
    public void ycDoShare(Params params) {
        ShareLog.i("ycDoShare|params|" + params);
        // Builds the same four-platform map as cocos2dShare. The plugins are initialised after the
        // map is built and before the helper runs. Because initPlugins writes into params, the
        // helper receives the extended Params.
        shareMap.clear();

        //qq分享
        if (null != qqShareProtocol)
        {
            shareMap.put(SharePlatformType.qq, qqShareProtocol);
            shareMap.put(SharePlatformType.qq_f, qqShareProtocol);
        }

        //微信分享
        if (null != wxShareProtocol)
        {
            shareMap.put(SharePlatformType.wx, wxShareProtocol);
            shareMap.put(SharePlatformType.wx_f, wxShareProtocol);
        }

        //微博分享
        if (null!= wbShareProtocol)
        {
            shareMap.put(SharePlatformType.wb, wbShareProtocol);
        }

        if (null != hwyShareProtocol)
        {
            shareMap.put(SharePlatformType.hwy, hwyShareProtocol);
        }

        //初始化分享各个插件
        initPlugins(params);

        // Language and map reach the helper through setters, so both must be called before doShare
        // for this call's values to apply.
        ShareYcHelper.doShare.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareYcHelper.doShare.setShareMap(shareMap);
        ShareYcHelper.doShare.doShare(getContext(), params);
    }

    public void ycDoKakaoShare(Params params){
        ShareLog.i("ycDoKakaoShare|params|" + params);
        // Only Kakao is offered here. If kakaoShareProtocol is null, the helper still runs, with
        // an empty map.
        shareMap.clear();

        if(null != kakaoShareProtocol)
        {
            shareMap.put(SharePlatformType.kakao,kakaoShareProtocol);
        }
        ShareYcHelper.doKakaoShare.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareYcHelper.doKakaoShare.setShareMap(shareMap);
        ShareYcHelper.doKakaoShare.doShare(getContext(), params);
    }

    public void ycDoSystemShare(Params params){
        ShareLog.i("ycDoSystemShare|params|" + params);
        // Offers just WhatsApp and LINE, each only when present. With both null, the helper
        // receives an empty map.
        shareMap.clear();

        if (null != whatsAppProtocol)
        {
            shareMap.put(SharePlatformType.whatsapp,whatsAppProtocol);
        }
        if (null != lineShareProtocol)
        {
            shareMap.put(SharePlatformType.line,lineShareProtocol);
        }
        ShareYcHelper.doSystemShare.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareYcHelper.doSystemShare.setShareMap(shareMap);
        ShareYcHelper.doSystemShare.doShare(getContext(), params);
    }

    /**
     * Facebook 分享接口
     * @param data
     */
    public String beforeFaceBookShare(String data){
        // Returns null without parsing data when no Facebook component is present. Otherwise it
        // returns "1" after handing the share to the helper.
        if(null == facebookProtocol)
        {
            ShareLog.i("不勾插件走sdk内部逻辑");
            return null;
        }

        // data must be a JSON object; its top-level keys become the Params entries passed to the
        // helper.
        Map map = JSON.parseObject(data, Map.class);
        Params params = new Params();
        params.setParams(map);
        ShareLog.i("ycFaceBookShare|params|" + params);
        shareMap.clear();
        shareMap.put(SharePlatformType.facebook,facebookProtocol);
        ShareYcHelper.faceBookShare.setLanguage(TextUtils.isEmpty(language)? "cn" : language);
        ShareYcHelper.faceBookShare.setShareMap(shareMap);
        ShareYcHelper.faceBookShare.doShare(getContext(),params);

        return "1";
    }


    /**
     * twitter 分享接口
     * @param data
     */
    public String beforeTwitterShare(String data){
        // Same contract as beforeFaceBookShare: null when there is no Twitter component, "1" once
        // the request has been passed on.
        if (null == twitterProtocol)
        {
            ShareLog.i("不勾插件走sdk内部逻辑");
            return  null;
        }
        Map map = JSON.parseObject(data, Map.class);
        Params params = new Params();
        params.setParams(map);
        ShareLog.i("ycTwitterShare|params|" + params);
        shareMap.clear();

        shareMap.put(SharePlatformType.twitter, twitterProtocol);
        ShareYcHelper.twitterShare.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareYcHelper.twitterShare.setShareMap(shareMap);
        ShareYcHelper.twitterShare.doShare(getContext(), params);

        return "1";
    }

    /**
     * Cocos2d counterpart of ycDoShare, differing only in the helper object it calls. It rebuilds
     * the same four-platform map and runs initPlugins on the caller's params.
     */
    public void cocos2dShare(Params params) {
        ShareLog.i("cocos2dShare|params|" + params);
        shareMap.clear();

        //qq分享
        if (null != qqShareProtocol)
        {
            shareMap.put(SharePlatformType.qq, qqShareProtocol);
            shareMap.put(SharePlatformType.qq_f, qqShareProtocol);
        }

        //微信分享
        if (null != wxShareProtocol)
        {
            shareMap.put(SharePlatformType.wx, wxShareProtocol);
            shareMap.put(SharePlatformType.wx_f, wxShareProtocol);
        }

        //微博分享
        if (null!= wbShareProtocol)
        {
            shareMap.put(SharePlatformType.wb, wbShareProtocol);
        }

        if (null != hwyShareProtocol)
        {
            shareMap.put(SharePlatformType.hwy, hwyShareProtocol);
        }

        //初始化分享各个插件
        initPlugins(params);

        ShareCocos2dHelper.event_share.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareCocos2dHelper.event_share.setShareMap(shareMap);
        ShareCocos2dHelper.event_share.doShare(getContext(), params);
    }

    /**
     * 分享扩展接口
     *
     * @param data
     */
    public String beforeEventSetExtend(String data) {
        // 分享相关事件才过滤
        if(!data.contains("_share")) {
            // A substring test on the raw text before any JSON parsing. Input without "_share"
            // anywhere returns null at once. Text that contains it but carries another
            // extend_event value is parsed and still ends at the final null.
            return null;
        }

        ShareLog.i("beforeEventSetExtend|params|" + data);

        // data must parse as a JSON object here, or parsing fails before any dispatch.
        String event = JSON.parseObject(data).getString("extend_event");
        // Example: {"extend_event":"extend_event_twitter_share"} with twitterProtocol null gets
        // null back from cocos2dTwitterShare, and so does the caller here. With a Twitter
        // component it gets "1".
        if("extend_event_facebook_share".equals(event)) {
            return cocos2dFacebookShare(data);
        } else if("extend_event_twitter_share".equals(event)) {
           return cocos2dTwitterShare(data);
        } else if("extend_event_system_share".equals(event)){
            // This branch returns "1" whatever components exist, because cocos2dSystemShare has no
            // null check and no return value. The Facebook and Twitter branches, by contrast,
            // return null when their component is missing.
            cocos2dSystemShare(data);
            return "1";
        }

        return null;
    }


    /**
     * Mirrors beforeFaceBookShare but uses the Cocos2d helper. When Facebook is absent it returns
     * null without parsing data or touching shareMap.
     */
    public String cocos2dFacebookShare(String data) {
        if(null == facebookProtocol)
        {
            ShareLog.i("不勾插件走sdk内部逻辑");
            return  null;
        }
        Map map = JSON.parseObject(data, Map.class);
        Params params = new Params();
        params.setParams(map);
        ShareLog.i("cocos2dFacebookShare|params|" + params);
        shareMap.clear();
        shareMap.put(SharePlatformType.facebook,facebookProtocol);
        ShareCocos2dHelper.extend_event_facebook_share.setLanguage(TextUtils.isEmpty(language)? "cn" : language);
        ShareCocos2dHelper.extend_event_facebook_share.setShareMap(shareMap);
        ShareCocos2dHelper.extend_event_facebook_share.doShare(getContext(),params);
        return "1";
    }

    public String cocos2dTwitterShare(String data){
        if (null == twitterProtocol)
        {
            ShareLog.i("不勾插件走sdk内部逻辑");
            return  null;
        }
        Map map = JSON.parseObject(data, Map.class);
        Params params = new Params();
        params.setParams(map);
        ShareLog.i("cocos2dTwitterShare|params|" + params);
        shareMap.clear();

        shareMap.put(SharePlatformType.twitter, twitterProtocol);
        ShareCocos2dHelper.extend_event_twitter_share.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareCocos2dHelper.extend_event_twitter_share.setShareMap(shareMap);
        ShareCocos2dHelper.extend_event_twitter_share.doShare(getContext(), params);

        return "1";
    }

    /**
     * Parses data before building the map and has no early return, so the helper runs even when
     * neither WhatsApp nor LINE is present.
     */
    public void cocos2dSystemShare(String data){
        Map map = JSON.parseObject(data, Map.class);
        Params params = new Params();
        params.setParams(map);
        ShareLog.i("cocos2dSystemShare|params|" + params);
        shareMap.clear();

        if (null != whatsAppProtocol)
        {
            shareMap.put(SharePlatformType.whatsapp,whatsAppProtocol);
        }
        if (null != lineShareProtocol)
        {
            shareMap.put(SharePlatformType.line,lineShareProtocol);
        }
        // The helper gets the same shareMap instance this method cleared and refilled. Any later
        // share call clears and refills that same object.
        ShareCocos2dHelper.extend_event_system_share.setLanguage(TextUtils.isEmpty(language) ? "cn" : language);
        ShareCocos2dHelper.extend_event_system_share.setShareMap(shareMap);
        ShareCocos2dHelper.extend_event_system_share.doShare(getContext(), params);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        ShareLog.i("onNewIntent");
        // The list can hold nulls for platforms whose field was unset at attach time, so nulls are
        // filtered before forwarding; platforms of the "default" group have it from Proxyer already.
        Flow.just(serviceComponentList)
                .filter(new Predicate<ServiceComponent>() {
                    @Override
                    public boolean apply(ServiceComponent serviceComponent) {
                        // The null check must come first, since getGroup is called on the element
                        // right after it.
                        return serviceComponent != null && !"default".equals(serviceComponent.getGroup());
                    }
                })
                .subscribe(new Consumer<ServiceComponent>() {
                    @Override
                    public void accept(ServiceComponent serviceComponent) {
                        // Each remaining component receives the very Intent passed to this
                        // activity callback.
                        serviceComponent.onNewIntent(intent);
                    }
                });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareLog.i("onActivityResult");
        // Same filter as onNewIntent. Each platform Proxyer does not reach receives the activity
        // result unchanged.
        Flow.just(serviceComponentList)
                .filter(new Predicate<ServiceComponent>() {
                    @Override
                    public boolean apply(ServiceComponent serviceComponent) {
                        return serviceComponent != null && !"default".equals(serviceComponent.getGroup());
                    }
                })
                .subscribe(new Consumer<ServiceComponent>() {
                    @Override
                    public void accept(ServiceComponent serviceComponent) {
                        // Every remaining component gets the same requestCode, resultCode and
                        // data, whichever component started the request.
                        serviceComponent.onActivityResult(requestCode, resultCode, data);
                    }
                });
    }
}
