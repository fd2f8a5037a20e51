/*
 * Gets Firebase instance-ID token refreshes and passes the current token to AppsFlyer as its
 * uninstall-tracking token.
 */
package sdk.proxy.mediator;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dratetor.proxy.utils.LogUtil;

/**
 * 用于刷新token的处理
 */
public class HwyFbInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        useFireBase();
    }

    /**
     * 用来获取 token, 然后供给各个第三方使用
     */
    public void useFireBase() {
        final FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        if (firebaseInstanceId != null) {
            String token = firebaseInstanceId.getToken();
            LogUtil.i("refresh token|" + token);
            //  AppsFlyer 提供的刷新 token 的方法来刷新 token
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        }
    }
}
