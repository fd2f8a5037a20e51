/*
 * Each constant reads its own share parameters from Params into a new ShareEventInfo and passes it
 * to handleImageAndShare. If no share component is set, that method emits the info at once with
 * code -1 to an observer built from only the event name. Without an image path it emits the info
 * with code 0 to an observer built from context, language and shareMap. Otherwise it fetches the
 * image first and emits once the fetch succeeds or fails. shareInfo, language and shareMap are
 * per-constant state on an enum singleton, so setShareMap and setLanguage must run before doShare,
 * and each doShare replaces shareInfo.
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
import sdk.proxy.component.consts.ShareConstants;
import sdk.proxy.component.consts.ShareEventName;
import sdk.proxy.component.model.ShareEventInfo;
import sdk.proxy.component.observable.ShareEventObservable;
import sdk.proxy.component.observer.ShareEventObserver;
import sdk.proxy.component.utils.ShareImageTool;

public enum ShareCocos2dHelper {
    /**
     * 素材组件的分享
     */
    event_share {
        @Override
        public void doShare(Context context, Params params) {
            String url = params.getString("share_url");
            String content = params.getString("share_content");
            String imagePath = params.getString("share_image_path");
            String wxFlag = params.getString("share_wxflag");

            String secret = params.getString("share_secret");
            String key = params.getString("share_key");
            String name = params.getString("share_name");
            // The app id selects this project's entry in ShareRouterComponent.extShareData, a JSON
            // object keyed by app id. If that entry is absent, json is null and the getString
            // below throws.
            String appId = ProxyPool.getInstance().getProjectInfo().getAppId();

            JSONObject extShareData = JSON.parseObject(ShareRouterComponent.extShareData);
            JSONObject json = extShareData.getJSONObject(appId);

            shareInfo = new ShareEventInfo();
            shareInfo.setTitle(json.getString("title"));
            // A link when the game gives one, else the image (as the mediator twin decides it).
            shareInfo.setShareType(ToolHelper.stringTool().isEmpty(url) ? ShareConstants.SHARE_TYPE_IMAGE : ShareConstants.SHARE_TYPE_LINK);
            // Without a game URL, the configured url from extShareData is used instead, while the
            // type set above stays IMAGE.
            if (ToolHelper.stringTool().isEmpty(url)) {
                shareInfo.setUrl(json.getString("url"));
            } else {
                shareInfo.setUrl(url);
            }

            shareInfo.setContent(content);
            shareInfo.setWxFlag(wxFlag);

            shareInfo.setSecret(secret);
            shareInfo.setKey(key);
            shareInfo.setName(name);

            shareInfo.setEventName(ShareEventName.event_share.getValue());
            // getLanguage and getShareMap read this constant's own fields, which must have been
            // set beforehand.
            handleImageAndShare(context, imagePath, getLanguage(), getShareMap());
        }
    },
    extend_event_system_share {
        @Override
        public void doShare(Context context, Params params) {
            String title = params.getString("extend_param_share_title");
            String imagePath = params.getString("extend_param_share_imagePath");
            String url = params.getString("extend_param_share_url");
            String shareType = params.getString("extend_param_share_type");
            shareInfo = new ShareEventInfo();
            shareInfo.setTitle(title);
            shareInfo.setUrl(url);
            // handleImageAndShare overwrites the code on each of its paths, so this 0 does not
            // decide the outcome.
            shareInfo.setCode(0);
            // The type comes straight from the caller, unlike the other constants, so it may be
            // the text, image or link code.
            shareInfo.setShareType(shareType);
            shareInfo.setEventName(ShareEventName.extend_event_system_share.getValue());
            handleImageAndShare(context, imagePath, getLanguage(), getShareMap());
        }
    },

    /**
     * twitter分享
     */
    extend_event_twitter_share {
        @Override
        public void doShare(Context context, Params params) {
            String title = params.getString("extend_param_share_title");
            String url = params.getString("extend_param_share_url");
            String sharePath = params.getString("extend_param_share_sharePath");
            shareInfo = new ShareEventInfo();
            // As ShareYcHelper.twitterShare: Twitter always shares as an image.
            shareInfo.setShareType(ShareConstants.SHARE_TYPE_IMAGE);
            shareInfo.setTitle(title);
            shareInfo.setUrl(url);
            shareInfo.setCode(0);
            shareInfo.setEventName(ShareEventName.extend_event_twitter_share.getValue());
            handleImageAndShare(context, sharePath, getLanguage(), getShareMap());
        }
    },
    /**
     * facebook分享
     */
    extend_event_facebook_share {
        @Override
        public void doShare(Context context, Params params) {
            String contentUrl = params.getString("extend_param_share_contenturl");
            shareInfo = new ShareEventInfo();
            shareInfo.setCode(0);
            shareInfo.setEventName(ShareEventName.extend_event_facebook_share.getValue());

            //contentUrl==文件路径
            if (!(contentUrl.startsWith("http:") || contentUrl.startsWith("https:"))) {
                shareInfo.setShareType(ShareConstants.SHARE_TYPE_IMAGE);
                handleImageAndShare(context, contentUrl, getLanguage(), getShareMap());
            } else {
                shareInfo.setUrl(contentUrl);
                shareInfo.setShareType(ShareConstants.SHARE_TYPE_LINK);
                // The link branch bypasses handleImageAndShare, so the empty-shareMap check does
                // not apply here.
                Observable.create(new ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                        .subscribe(new ShareEventObserver(context, getLanguage(), getShareMap()));
            }
        }
    };

    public Map<SharePlatformType, ServiceComponent> getShareMap() {
        return shareMap;
    }

    public void setShareMap(Map<SharePlatformType, ServiceComponent> shareMap) {
        this.shareMap = shareMap;
    }

    /**
     * Each constant starts with an empty map; handleImageAndShare treats an empty map as "no share
     * component selected" and fails with code -1.
     */
    private Map<SharePlatformType, ServiceComponent> shareMap = new HashMap<>();

    /**
     * 子类实现分享数据传递
     *
     * @param context 上下文
     * @param params  参数
     */
    public abstract void doShare(Context context, Params params);

    /**
     * 分享信息
     */
    protected ShareEventInfo shareInfo;

    /**
     * This field has no default here, unlike ShareRouter, whose getter falls back to "cn".
     */
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 下载图片
     */

    protected void handleImageAndShare(final Context context, String imagePath, final String language, final Map shareMap) {
        // The check uses the shareMap parameter, not the field. Because it runs first, no image is
        // fetched when nothing can share.
        if (shareMap.size() == 0) {
            shareInfo.setCode(-1);
            shareInfo.setErrMsg("未勾选分享组件");
            Observable.create(new ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI).
                    subscribe(new ShareEventObserver(shareInfo.getEventName()));
            return;
        }

        // Unlike the other branches, this one requests no subscribeOn(ThreadToken.UI).
        if (ToolHelper.stringTool().isEmpty(imagePath)) {
            shareInfo.setCode(0);
            Observable.create(new ShareEventObservable(shareInfo)).subscribe(
                    new ShareEventObserver(context, language, shareMap));
            return;
        }

        // The callbacks use the shareInfo captured when this call was made. They also use the
        // language and shareMap passed in.
        final ShareEventInfo info = shareInfo;
        // Capturing info keeps the asynchronous result tied to this call even if a later doShare
        // replaces shareInfo.
        ShareImageTool.getInstance().doGetImage(context, imagePath, new ShareImageTool.Callback() {
            @Override
            public void onGetImageSuccess(String path) {
                // The path passed back by the image tool replaces the original image path.
                info.setImagePath(path);
                info.setCode(0);
                Observable.create(new ShareEventObservable(info)).subscribeOn(ThreadToken.UI).
                        subscribe(new ShareEventObserver(context, language, shareMap));
            }

            @Override
            public void onGetImageFail(String errMsg) {
                // The error message from the image tool is forwarded unchanged, with code -1.
                info.setCode(-1);
                info.setErrMsg(errMsg);
                Observable.create(new ShareEventObservable(info)).subscribeOn(ThreadToken.UI).
                        subscribe(new ShareEventObserver(info.getEventName()));
            }
        });
    }
}
