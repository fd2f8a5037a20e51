/*
 * Wires Firebase Cloud Messaging into the component lifecycle. initApplication initializes
 * Firebase, init hands the activity to FcmManager, and enterGame finds a push token, caches it
 * under "fcmToken", subscribes the device to a language topic and passes the token to EventManage.
 * Disabled notifications and a token missing from every source are reported through the
 * CollectionProtocol component, each behind its own SpUtil.isUpdateOfToday key. onNewIntent
 * reports a click event when the intent extras carry type "fcm".
 */
package sdk.proxy.component;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import sdk.proxy.core.FCMLog;
import sdk.proxy.core.FcmManager;
import sdk.proxy.core.SpUtil;

public class FcmComponent extends ServiceComponent {

    @Override
    public void initApplication(Params params) {
        super.initApplication(params);
        FCMLog.d("FCM Init");
        // Firebase初始化
        FirebaseApp.initializeApp(getContext());
    }

    @Override
    public void init(Params params) {
        super.init(params);
        //保存activity
        FcmManager.getInstance().setActivity(getActivity());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void enterGame(Params params) {
        FCMLog.d("getActivity:" + getActivity() + "````getContext:" + getContext());
        // The permission report is sent independently of whether a token is obtained below.
        if (!SpUtil.isNotificationEnabled(getContext())) {
            // 向服务器上报弹框状态
            notificationPermissionCheck();
        }
        try {
            // 执行Token获取
            FCMLog.d("Register FCM Push token Begin...");
            // Token sources are tried in order: FcmManager, then FirebaseInstanceId, then the
            // "fcmToken" value cached in preferences.
            String newToken = FcmManager.getInstance().getToken();
            if (StringUtil.isEmpty(newToken)) {
                newToken = FirebaseInstanceId.getInstance().getToken();
            }
            FCMLog.d("FCM PUSH TOKEN FROM FIRE BASE:" + newToken);
            if (!StringUtil.isEmpty(newToken)) {
                // token获取成功,进入逻辑
                SpUtil.setStringValue(getActivity(), "fcmToken", newToken);
                // A token of only blanks is still cached, but it is neither used for topics nor
                // sent to the game.
                if (newToken.trim().length() > 0) {
                    // 添加tag
                    addPushTag();
                    // 向游戏发送Push的Token
                    EventManage.getInstance().registerPush(newToken);
                }
                FCMLog.d("BJMProxyJniMethod.nativeOnEventToGame ");
            } else {
                // 使用缓存token
                String nativeToken = SpUtil.getStringValue(getActivity(), "fcmToken", "");
                FCMLog.d("FCM PUSH TOKEN FROM NATIVE:" + nativeToken);
                // An empty cache means no source had a token, so a registration failure is
                // reported; a cached value of only blanks matches neither branch and nothing
                // happens.
                if (nativeToken.equals("")) {
                    // token 为空时发送错误日志
                    FCMLog.d("FCM PUSH TOKEN IS NULL");
                    updateRegisterError();
                } else if(nativeToken.trim().length() > 0) {
                    addPushTag();
                    // 向游戏发送Push 的Token
                    EventManage.getInstance().registerPush(nativeToken);
                }
            }
        } catch (Exception e) {
            // Any failure in the token steps is only printed, so entering the game is never
            // interrupted.
            e.printStackTrace();
        }
    }

    private void addPushTag() {
        // The topic is "TAG_" plus the project's language name; a language name of en gives
        // TAG_en.
        final String newTag = "TAG_" + projectInfo().getLanguageName();
        String nativeTag = SpUtil.getStringValue(getActivity(), "push_tag", "");
        FCMLog.d(String.format("Tag:%s,NativeTag:%s", newTag, nativeTag));
        //如果本地的tag和新的tag不一致取消订阅旧的tag
        if (!nativeTag.equals(newTag) && !TextUtils.isEmpty(nativeTag)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(nativeTag);
        }
        SpUtil.setStringValue(getActivity(), "push_tag", newTag);
        // 订阅新tag
        FirebaseMessaging.getInstance().subscribeToTopic(newTag);
    }

    private void updateRegisterError() {
        try {
            // Ask type 9 is shared with the permission report; only the error text and the daily
            // key tell the two apart.
            if (!SpUtil.isUpdateOfToday(getContext(), "fcm_register_failed_time")) {
                CollectInfo collectInfo = new CollectInfo();
                collectInfo.setAskType("9");
                collectInfo.setErrorInfo("register FCM Error");
                // A missing collection component raises NotFoundComponentException, which is
                // caught here so enterGame carries on.
                ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(collectInfo);
            }
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    // 每日上报一次通知权限未开启
    private void notificationPermissionCheck() {
        try {
            if (!SpUtil.isUpdateOfToday(getContext(), "notification_permission_check")) {
                CollectInfo collectInfo = new CollectInfo();
                collectInfo.setAskType("9");
                collectInfo.setErrorInfo("user unauthorized");
                ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(collectInfo);
            }
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // 获取通知标识
        if (intent == null) {
            return;
        }
        // Both null checks return quietly, so intents without extras are ignored.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String link = bundle.getString("type");
        // Only a "type" extra equal to "fcm" counts as a notification tap.
        if(link != null && link.equals("fcm")){
            Debugger.d("用户点击了通知");
            updateNotificationClickEvent();
        }
    }

    /**
     * Unlike the error reports, there is no daily limit here, so every tap sends an event.
     */
    private void updateNotificationClickEvent() {
        try {
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setEm("SDK");
            collectInfo.setEp("fcm");
            collectInfo.setEb("1");
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).collectEvent(collectInfo);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

}
