/*
 * Turns share outcomes from the platform components into game callbacks. Success sends code "100"
 * with event_share_success and then records a collection event. Error and cancel both send code
 * "101" with event_share_failed and record nothing. The three listener methods drop wx and hwy
 * results, because ShareRouter reports success for those two through extCallBack before it starts
 * the share. Every result reaches the game through shareCbToGame, which names the event after
 * info's event name.
 */
package sdk.proxy.component.callback;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.utils.Params;

import sdk.proxy.component.consts.ShareConstants;
import sdk.proxy.component.utils.ShareLog;

/**
 * 分享回调
 */
public class ShareCallback implements ShareListener {

    /**
     * 分享成功
     *
     * @param info              分享信息
     * @param sharePlatformType 分享渠道
     */
    @Override
    public void shareSuccess(ShareInfo info, final SharePlatformType sharePlatformType) {
        ShareLog.i("shareSuccess|" + sharePlatformType);
        // Only wx and hwy are dropped; wx_f and every other platform type fall through to the game
        // callback.
        if (SharePlatformType.wx.equals(sharePlatformType)
                || SharePlatformType.hwy.equals(sharePlatformType)) {
            return;
        }
        // shareCbToGame reads back code, event_cb and eventParams; sharePlatformType is not read
        // there and appears only in its log line.
        Params params = new Params();
        params.put("code", "100");
        params.put("event_cb", "event_share_success");
        params.put("eventParams", "PT_UM");
        params.put("sharePlatformType", sharePlatformType);
        shareCbToGameWithCollect(params, info, sharePlatformType);

    }

    @Override
    public void shareError(ShareInfo info, final SharePlatformType sharePlatformType) {
        ShareLog.i("shareError|" + sharePlatformType);
        if (SharePlatformType.wx.equals(sharePlatformType)
                || SharePlatformType.hwy.equals(sharePlatformType)) {
            return;
        }
        handleShareError(info, sharePlatformType);
    }

    @Override
    public void shareCancel(ShareInfo info, final SharePlatformType sharePlatformType) {
        ShareLog.i("shareCancel|" + sharePlatformType);
        if (SharePlatformType.wx.equals(sharePlatformType)
                || SharePlatformType.hwy.equals(sharePlatformType)) {
            return;
        }
        handleShareError(info, sharePlatformType);
    }

    /**
     * Builds the same success params as shareSuccess but skips the wx/hwy filter, so ShareRouter
     * can report success for those platforms directly.
     */
    public void extCallBack(ShareInfo info, final SharePlatformType sharePlatformType) {
        Params params = new Params();
        params.put("code", "100");
        params.put("event_cb", "event_share_success");
        params.put("eventParams", "PT_UM");
        params.put("sharePlatformType", sharePlatformType);
        shareCbToGameWithCollect(params, info, sharePlatformType);
    }

    /**
     * Used by both error and cancel, so the game cannot tell them apart. No platform is added and
     * no collection event is recorded.
     */
    private void handleShareError(ShareInfo info, final SharePlatformType sharePlatformType) {
        Params params = new Params();
        params.put("code", "101");
        params.put("event_cb", "event_share_failed");
        params.put("eventParams", "");
        shareCbToGame(params, info);
    }

    /**
     * 回调给游戏
     */
    private void shareCbToGame(Params params, ShareInfo info) {
        ShareLog.i("shareCbToGame:params| " + params);
        try {
            // The casts rely on the values being the Strings put by the callers. Any exception,
            // including a null info at getEventName, is printed and swallowed, so the game then
            // gets no callback.
            String code = (String) params.get("code");
            String eventCb = (String) params.get("event_cb");
            String eventParams = (String) params.get("eventParams");

            JSONObject data = new JSONObject();
            data.put("code", code);
            data.put("obj", new JSONObject());
            data.put("msg", "");
            // The event takes its name from info, so the game hears the result under the event
            // that started the share. callUnity then sends that JSON, and onProxyToGame separately
            // sends event_cb with eventParams.
            JSONObject eventList = ToolHelper.gameProxyTool().createEvent(info.getEventName(), data);
            ToolHelper.gameProxyTool().callUnity(eventList.toString());
            ToolHelper.gameProxyTool().onProxyToGame(eventCb, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调给游戏并采集分享成功事件
     */
    public void shareCbToGameWithCollect(Params params, ShareInfo info, SharePlatformType sharePlatformType) {
        ShareLog.i("shareCbToGameWithCollect|params| " + params);
        CollectInfo collectInfo = new CollectInfo();
        // eb carries the platform value; a null platform throws here before the game is called.
        // Because shareCbToGame swallows its own exceptions, the collection below is still sent
        // after a failed game callback.
        collectInfo.setEb(sharePlatformType.getValue());
        shareCbToGame(params, info);
        collectInfo.setEm(ShareConstants.SHARE_CONST_SHARE_SUCCESS);
        ShareLog.i("shareCbToGameWithCollect|分享成功采集|collectInfo| " + collectInfo.toString());
        CollectionHelper.collectEvent(collectInfo);
    }

}
