/*
 * Receives account login and bind results from the SDK and reports them to the game as
 * doBindAccount events through GameProxyUtil. It also records a login type that HWYGlobalComponent
 * reads.
 */
package sdk.proxy.component;

import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.event.AccountBindAndLoginCallback;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.internal.Debugger;

public class HWYLoginCallback implements AccountBindAndLoginCallback {

    @Override
    public void onSuccess(String type) {
        // mLoginType becomes "5" only for a wish account bind made while AppGameInfo has no server
        // ID, that is, before enterGame has stored one.
        if (type.equals("wish_account_bind") && TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())) {
            // wish绑定
            HWYGlobalComponent.mLoginType = "5";
            Debugger.i("onSuccess mLoginType = " + HWYGlobalComponent.mLoginType);
        }
        // The Google and Facebook login tags produce no success event, while every bind tag and
        // wish_account_login do; errors and cancels are reported for any type.
        if (!type.equals("google_login") && !type.equals("facebook_login")){
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doBindAccount", "").toString());
        }
    }

    @Override
    public void onError(String type, String msg) {
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doBindAccount", msg).toString());
    }

    @Override
    public void onCancel() {
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithCancel("doBindAccount", "").toString());
    }
}
