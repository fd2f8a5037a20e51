/*
 * Handles share requests. onNext sends Twitter and Facebook events straight to their ShareRouter,
 * and for any other event name it opens a ShareDialog whose tapped platform picks the router.
 * onError reports a failed request to Unity and to the game. Each platform choice is first
 * recorded through collectShareClick. The two constructors fill separate fields: onNext reads only
 * context, language and shareMap, and onError reads only eventName. An instance is therefore
 * usable for one path only, depending on which constructor built it.
 */
package sdk.proxy.component.observer;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.utils.Params;

import java.util.Map;

import sdk.proxy.component.callback.ShareCallback;
import sdk.proxy.component.consts.ShareEventName;
import sdk.proxy.component.core.ShareRouter;
import sdk.proxy.component.ui.ShareDialog;
import sdk.proxy.component.utils.ShareLog;

public class ShareEventObserver implements Observer<ShareInfo> {

    private Context context;
    private String language;
    /**
     * Platform-to-component map handed to the routers and to the dialog, which shows one grid cell
     * per entry.
     */
    private Map<SharePlatformType, ServiceComponent> shareMap;
    /**
     * Set only by the one-argument constructor; onError uses it as the Unity event name, so it is
     * null for instances built for onNext.
     */
    private String eventName;

    /**
     * For a share that failed before reaching a platform: the error goes to the game under eventName.
     */
    public ShareEventObserver(String eventName) {
        this.eventName = eventName;
    }

    /**
     * For a share request that reached this observer: context, language and shareMap feed onNext,
     * while eventName stays null.
     */
    public ShareEventObserver(Context context, String language, Map<SharePlatformType, ServiceComponent> shareMap) {
        this.context = context;
        this.language = language;
        this.shareMap = shareMap;
    }

    @Override
    public void onNext(final ShareInfo shareInfo) {

        ShareLog.i("ShareEventObserver|onNext|ShareInfo|" + shareInfo.toString());

        final Params params = new Params();
        params.put("isOnClickEvent", true);

        // Both the plain and the extended Twitter event names lead here; each name is compared by
        // its enum value string against the request's event name.
        if (ShareEventName.twitterShare.getValue().equals(shareInfo.getEventName())
                || ShareEventName.extend_event_twitter_share.getValue().equals(shareInfo.getEventName())) {

            ShareLog.i("ShareEventObserver|ShareEventObserver|twitterShare");
            collectShareClick(params, SharePlatformType.twitter);
            // The language is set on the router before router() runs, so the platform share uses
            // this observer's language.
            ShareRouter.Twitter.setLanguage(language);
            ShareRouter.Twitter.router(context, shareInfo, this.shareMap.get(SharePlatformType.twitter), new ShareCallback());

        } else if (ShareEventName.faceBookShare.getValue().equals(shareInfo.getEventName())
                || ShareEventName.extend_event_facebook_share.getValue().equals(shareInfo.getEventName())) {

            ShareLog.i("ShareEventObserver|onNext|faceBookShare");
            collectShareClick(params, SharePlatformType.facebook);
            ShareRouter.Facebook.setLanguage(language);
            ShareRouter.Facebook.router(context, shareInfo, this.shareMap.get(SharePlatformType.facebook), new ShareCallback());

        } else {

            // Any event name other than the Twitter and Facebook ones shows the picker dialog and
            // defers routing until the user taps a platform.
            ShareLog.i("ShareEventObserver|onNext|other|显示选择分享按钮弹窗");
            //显示选择分享按钮弹窗
            final ShareDialog shareDialog = new ShareDialog(this.context, this.shareMap);
            shareDialog.show();

            ShareLog.i("ShareEventObserver|onNext|other|点击按钮分享");
            // The listener can be attached after show() because the dialog checks for a listener
            // only when a cell is clicked.
            shareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {
                @Override
                public void onItemClick(SharePlatformType platform, final ServiceComponent component) {

                    ShareLog.i("ShareEventObserver|onNext|other|platform|" + platform.getValue());

                    //点击分享采集
                    collectShareClick(params, platform);

                    // The router is looked up by the platform's value string, and it gets the
                    // component the dialog took from shareMap for that platform.
                    ShareRouter.valueOf(platform.getValue()).setLanguage(language);
                    ShareRouter.valueOf(platform.getValue()).router(context, shareInfo, component, new ShareCallback());

                    //关闭弹窗
                    shareDialog.dismiss();
                }
            });

        }

    }

    @Override
    public void onError(Throwable error) {
        // Failure is reported twice: first a JSON event to Unity, named after the share request,
        // with code "101", an empty obj and the error message, then event_share_failed to the game.
        JSONObject objJsonObject = new JSONObject();
        objJsonObject.put("code", "101");
        objJsonObject.put("obj", new JSONObject());
        objJsonObject.put("msg", error.getMessage());

        JSONObject resJsonObject = ToolHelper.gameProxyTool().createEvent(eventName, objJsonObject);
        ToolHelper.gameProxyTool().callUnity(resJsonObject.toString());

        ToolHelper.gameProxyTool().onProxyToGame("event_share_failed", "");
    }

    @Override
    public void onComplete() {
    }

    /**
     * 单击分享按钮采集
     */
    private void collectShareClick(Params params, SharePlatformType platform) {

        // Records a click with eb set to the platform value and em fixed at "1"; params appears
        // only in the log line.
        ShareLog.i("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|params| " + params);

        String eb = platform.getValue();
        String message = "1";
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setEb(eb);
        collectInfo.setEm(message);

        ShareLog.i("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|collectInfo| " + collectInfo.toString());

        //采集点击分享事件
        CollectionHelper.collectEvent(collectInfo);

    }

}
