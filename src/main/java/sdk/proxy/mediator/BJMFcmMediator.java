/*
 * Sets up Firebase push messaging. initApplication initializes FirebaseApp, init hands the
 * activity to FcmManager, and enterGame obtains a token, saves it under "fcmToken" and registers
 * it with EventManage. The token comes from FcmManager first and FirebaseInstanceId second; if
 * both are empty, the token saved in an earlier session is used instead. Each registration also
 * calls addPushTag, which keeps the device subscribed to one language topic.
 */
package sdk.proxy.mediator;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.manage.EventManage;

import sdk.protocol.base.RTGlobal;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;
import sdk.proxy.core.FCMLog;
import sdk.proxy.core.FcmManager;
import sdk.proxy.core.SpUtil;

public class BJMFcmMediator extends RTPlugin {

    @Override
    public void initApplication(Params params) {
        super.initApplication(params);
        FCMLog.d("初始化");
        FirebaseApp.initializeApp(getContext());
    }

    @Override
    public void init(Params params) {

        FcmManager.getInstance().setActivity(getActivity());
    }

    @Override
    public void enterGame() {

        // Any exception while fetching or registering the token is caught and printed, so entering
        // the game is not interrupted.
        try {

            FCMLog.d("registerFCMPush()");
            String fcmToken = FcmManager.getInstance().getToken();
            if (StringUtil.isEmpty(fcmToken)) {
                FCMLog.d("FCM PUSH TOKEN: " + FirebaseInstanceId.getInstance().getToken());
                fcmToken = FirebaseInstanceId.getInstance().getToken();
            }
            FCMLog.d("FCM PUSH TOKEN: " + fcmToken);

            if (!StringUtil.isEmpty(fcmToken)) {
                SpUtil.setStringValue(getActivity(), "fcmToken", fcmToken);
                // A token that is blank after trimming is saved but neither subscribed nor
                // registered.
                if (fcmToken.trim().length() > 0) {
                    addPushTag();
                    EventManage.getInstance().registerPush(fcmToken);

                }

                FCMLog.d("BJMProxyJniMethod.nativeOnEventToGame ");

            } else {

                // 使用本地保存的token
                fcmToken = SpUtil.getStringValue(getActivity(), "fcmToken", "");
                FCMLog.d("FCM PUSH TOKEN: " + fcmToken);
                if (fcmToken.equals("")) {
                    FCMLog.d("fcmtoken is null ");
                } else {
                    if (fcmToken.trim().length() > 0) {
                        addPushTag();
                        EventManage.getInstance().registerPush(fcmToken);
                    }
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * FCM的Tag
     */
    private void addPushTag() {

        String fcmTag = "TAG_" + projectInfo().getLanguageName();
        String nativeTag = SpUtil.getStringValue(RTGlobal.getInstance().getActivity(), "push_tag", "");
        FCMLog.d(String.format("Tag:%s,NativeTag:%s", fcmTag, nativeTag));
        // Example: language "en" gives topic "TAG_en". If the saved tag is "TAG_fr", that topic is
        // unsubscribed before "TAG_en" is saved and subscribed; an empty or equal saved tag skips
        // the unsubscribe.
        if (nativeTag.equals(fcmTag) || TextUtils.isEmpty(nativeTag)) {
            SpUtil.setStringValue(RTGlobal.getInstance().getActivity(), "push_tag", fcmTag);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(nativeTag);
            SpUtil.setStringValue(RTGlobal.getInstance().getActivity(), "push_tag", fcmTag);
        }
        FirebaseMessaging.getInstance().subscribeToTopic(fcmTag);
    }


}
