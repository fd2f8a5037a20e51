/*
 * Turns a share request's Params into a ShareEventInfo and publishes it on the UI thread through
 * an Observable to a ShareEventObserver. Each enum constant is one share entry point. Its doShare
 * reads its own keys and fills shareInfo. Most then hand off to handleImageAndShare, which does
 * one of three things: it emits an error event when shareMap is empty, it publishes at once when
 * there is no image, or it fetches the image through ShareImageTool first. language and shareMap
 * belong to each constant and are read when a share runs, so their setters must be called before
 * doShare for the observer to receive them.
 */
package sdk.proxy.component.core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Observable;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

import sdk.proxy.component.ShareRouterComponent;
import sdk.proxy.component.consts.ShareEventName;
import sdk.proxy.component.model.ShareEventInfo;
import sdk.proxy.component.observable.ShareEventObservable;
import sdk.proxy.component.observer.ShareEventObserver;
import sdk.proxy.component.utils.ShareImageTool;

public enum ShareYcHelper {
    doShare{
        @Override
        public void doShare(Context context, Params params) {
            final String title = params.getString("title");
            final String msg = params.getString("msg");
            final String url = params.getString("url");
            final String imgUrlType = params.getString("imgUrlType");
            final String shareType = params.getString("shareType");
            final String imgUrl = params.getString("imgUrl");

            // The extShareData JSON is parsed again on every call. The object stored under the
            // current appId supplies default values for title and url.
            String appId = ProxyPool.getInstance().getProjectInfo().getAppId();
            JSONObject jsonObject = JSON.parseObject(ShareRouterComponent.extShareData).getJSONObject(appId);

            shareInfo = new ShareEventInfo();
            // A fallback is used only when the caller's value is empty. For example, an empty
            // "title" param takes jsonObject's "title", while "Hi" is kept as it is.
            shareInfo.setTitle(ToolHelper.stringTool().isEmpty(title)?jsonObject.getString("title"):title);
            shareInfo.setUrl(ToolHelper.stringTool().isEmpty(url)?jsonObject.getString("url"):url);
            shareInfo.setContent(msg);
            shareInfo.setImageUrlType(imgUrlType);
            shareInfo.setShareType(shareType);
            shareInfo.setEventName(ShareEventName.doShare.getValue());

            handleImageAndShare(context, imgUrl, getLanguage(), getShareMap());
        }
    },doSystemShare{
        // The local imagePath param becomes the image source. It goes through the same
        // ShareImageTool fetch unless it is empty.
        @Override
        public void doShare(Context context, Params params) {
            final String title = params.getString("title");
            final String imagePath = params.getString("imagePath");
            final String url = params.getString("url");
            final String shareType = params.getString("shareType");

            shareInfo = new ShareEventInfo();
            shareInfo.setTitle(title);
            shareInfo.setUrl(url);
            shareInfo.setShareType(shareType);
            shareInfo.setEventName(ShareEventName.doSystemShare.getValue());

            handleImageAndShare(context, imagePath, getLanguage(), getShareMap());
        }
    },doKakaoShare{
        @Override
        public void doShare(Context context, Params params) {
            final String title = params.getString("title");
            // The "desc" value is read but not stored on shareInfo.
            params.getString("desc");
            final String imageURL = params.getString("imageURL");
            final String postingURL = params.getString("postingURL");

            shareInfo = new ShareEventInfo();
            shareInfo.setTitle(title);
            shareInfo.setUrl(postingURL);
            shareInfo.setEventName(ShareEventName.doKakaoShare.getValue());

            handleImageAndShare(context, imageURL, getLanguage(), getShareMap());
        }
    },twitterShare{
        @Override
        public void doShare(Context context, Params params) {
            final String title = params.getString("title");
            final String url = params.getString("url");
            final String sharePath = params.getString("sharePath");

            shareInfo = new ShareEventInfo();
            // The Twitter share always uses share type "1" and sets code 0 before the image step,
            // whatever params are passed.
            shareInfo.setShareType("1");
            shareInfo.setTitle(title);
            shareInfo.setUrl(url);
            shareInfo.setCode(0);
            shareInfo.setEventName(ShareEventName.twitterShare.getValue());

            handleImageAndShare(context, sharePath, getLanguage(), getShareMap());
        }
    }, faceBookShare {
        @Override
        public void doShare(Context context, Params params) {
            final String contentUrl = params.getString("contentUrl");
            final String imgUrl = params.getString("imgUrl");
            final String imagePath = params.getString("imagePath");
            final String text = params.getString("text");
            final String shareType = params.getString("shareType");

            shareInfo = new ShareEventInfo();
            shareInfo.setCode(0);
            shareInfo.setEventName(ShareEventName.faceBookShare.getValue());
            if (contentUrl.startsWith("http:") || contentUrl.startsWith("https:")) {
                shareInfo.setUrl(contentUrl);
                shareInfo.setShareType("2");
                // The link branch publishes directly. It skips handleImageAndShare, so no
                // empty-shareMap check and no image fetch happen here.
                Observable.create(new ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                        .subscribe(new ShareEventObserver(context, getLanguage(), getShareMap()));
            } else {
                shareInfo.setShareType("1");
                handleImageAndShare(context, contentUrl, getLanguage(), getShareMap());
            }
        }
    };

    /**
     * Each constant is one shared instance, so a new call replaces this field; the image callback
     * uses the value held when the request was made.
     */
    protected ShareEventInfo shareInfo;

    /**
     * Starts empty, so until setShareMap is called, every share routed through handleImageAndShare
     * ends with code -1.
     */
    private Map<SharePlatformType, ServiceComponent> shareMap = new HashMap<>();

    public Map<SharePlatformType, ServiceComponent> getShareMap() {
        return shareMap;
    }

    /**
     * Stores the caller's map reference, so any later change the caller makes to that map is
     * visible here.
     */
    public void setShareMap(Map<SharePlatformType, ServiceComponent> map) {
        shareMap = map;
    }

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Each constant reads its own Params keys, then emits exactly one event, either directly or
     * after the image callback.
     */
    public abstract void doShare(Context context, Params params);

    /**
     * The direct branch uses the language and shareMap arguments. The image callbacks instead call
     * getLanguage() and getShareMap() when they run, so a setter called during the fetch affects
     * that result.
     */
    protected void handleImageAndShare(final Context context, String imgUrl, final String language, final Map shareMap){
        //判断是否有勾选分享组件
        if (shareMap.size() == 0){
            shareInfo.setCode(-1);
            shareInfo.setErrMsg("未勾选分享组件");
            // Error events use the observer constructor that takes only the event name, with no
            // context, language or share components.
            Observable.create(new ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                    .subscribe(new ShareEventObserver(shareInfo.getEventName()));
            return;
        }

        //没有图片时直接分享, 否则获取图片完成后分享
        if (ToolHelper.stringTool().isEmpty(imgUrl)) {
            shareInfo.setCode(0);
            Observable.create(new ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                    .subscribe(new ShareEventObserver(context, language, shareMap));
        } else {
            final ShareEventInfo info = shareInfo;
            ShareImageTool.getInstance().doGetImage(context, imgUrl, new ShareImageTool.Callback() {
                @Override
                public void onGetImageSuccess(String imagePath) {
                    // The path the tool returns replaces any earlier image path, and code 0 marks
                    // the event as a success before it is published.
                    info.setImagePath(imagePath);
                    info.setCode(0);
                    Observable.create(new ShareEventObservable(info)).subscribeOn(ThreadToken.UI)
                            .subscribe(new ShareEventObserver(context, getLanguage(), getShareMap()));
                }

                @Override
                public void onGetImageFail(String errMsg) {
                    // The tool's error message is carried as errMsg with code -1, and it goes to
                    // the same event-name-only observer as the empty-shareMap case.
                    info.setCode(-1);
                    info.setErrMsg(errMsg);
                    Observable.create(new ShareEventObservable(info)).subscribeOn(ThreadToken.UI)
                            .subscribe(new ShareEventObserver(info.getEventName()));
                }
            });
        }
    }
}
