/*
 * Receives numbered events from the underlying SDK through SdkListenter and turns the ones that
 * matter into router calls: login, logout, registration, init completion and exit. Each event is
 * first logged with its code and string value, and most codes then only log. Login events build a
 * ChannelInfo from the SDK's current passport and hand it to EventManage. Codes 3 and 17 also
 * write the shared static HWYGlobalComponent.mLoginType. The Context given to the constructor is
 * kept for preference writes, passport lookups and the exit on code 5.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Context;

import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.utils.Params;

public class HWYSdkCallback implements SdkListenter {

    /**
     * Kept for the lifetime of the callback. Code 5 casts it to Activity, so the constructor must
     * receive an Activity for that case, or the cast throws ClassCastException.
     */
    private Context context;

    public HWYSdkCallback(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void onBJMGFEvent(int reqcode, String loginType) {
        Debugger.i("event throw,eventId=" + reqcode + ",eventValue=" + loginType);
        // Codes without a case, and code 18, do nothing beyond the log line above.
        switch (reqcode){
            case 1:
                Debugger.i("app init offline");
                break;
            case 3:
                Debugger.i("app login success");
                // loginType must be non-null here. A value of "2" is replaced by the type code of
                // the current passport, and any other value is stored as is. The ChannelInfo built
                // below still carries the raw loginType, not the resolved one.
                if (loginType.equals("2")) {
                    HWYGlobalComponent.mLoginType = BaseSdkTools.getInstance().getCurrentPassportTypeCode(context);
                } else {
                    HWYGlobalComponent.mLoginType = loginType;
                }
                // The token is saved under CURRENT_USERA_TOKEN and also used as both password and
                // token of the user passed to EventManage. The passport is left empty.
                String token = BaseSdkTools.getInstance().getCurrentPassPort().getToken();
                SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", token);
                ChannelInfo mCurrentLoginUser = new ChannelInfo();
                mCurrentLoginUser.setPassport("");
                mCurrentLoginUser.setPassword(token);
                mCurrentLoginUser.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                mCurrentLoginUser.setToken(token);
                mCurrentLoginUser.setLoginType(loginType);
                EventManage.getInstance().login(mCurrentLoginUser);
                break;
            case 2:
                Debugger.i("app closed");
                break;
            case 4:
                Debugger.i("app logout");
                EventManage.getInstance().logout();
                break;
            case 5:
                Debugger.i("app exit");
                ApplicationUtil.exitGame((Activity) context);
                break;
            case 6:
                Debugger.i("app need wifi");
                break;
            case 7:
                Debugger.i("app login fail");
                // Failure goes through the same login call as success, but with a ChannelInfo that
                // has no fields set.
                ChannelInfo mChannelInfo = new ChannelInfo();
                EventManage.getInstance().login(mChannelInfo);
                break;
            case 8:
                Debugger.i("app switch account");
                EventManage.getInstance().logout();
                break;
            case 10:
                Debugger.i("register success");
                ChannelInfo channelInfo = new ChannelInfo();
                channelInfo.setLoginType(loginType);
                ChannelHelper.getInstance().sdkAccountRegister(channelInfo);
                break;
            case 13:
                Debugger.i("get offline  message");
                break;
            case 14:
                Debugger.i("app welcome show");
                break;
            case 15:
                Debugger.i("app init success");
                // Before init is reported as finished, pending orders are queried with an empty
                // argument. initFinish then receives empty Params and true.
                GooglePayUtils.getInstance().getUnCompleteOrder("");
                EventManage.getInstance().initFinish(new Params(),true);
                break;
            case 16:
                Debugger.i("recharge perfect data");
                break;
            case 17:
                // Refreshes the shared login type from the current passport without logging in.
                HWYGlobalComponent.mLoginType = BaseSdkTools.getInstance().getCurrentPassportTypeCode(context);
                Debugger.i("mLoginType = " + HWYGlobalComponent.mLoginType);
                break;
            case 18:
                break;
            case 19:
                Debugger.i("recharge success");
                break;
            case 20:
                Debugger.i("recharge fail");
                break;
            case 21:
                Debugger.i("app restart");
                EventManage.getInstance().logout();
                break;
            case 42:
                Debugger.i("try change succes," + loginType);
                // Unlike code 3, this login carries uid, pp and the event's loginType, with no
                // token and nothing written to preferences.
                ChannelInfo mCurrentLoginUser2 = new ChannelInfo();
                mCurrentLoginUser2.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                mCurrentLoginUser2.setLoginType(loginType);
                mCurrentLoginUser2.setPp(BaseSdkTools.getInstance().getCurrentPassPort().getPp());
                EventManage.getInstance().login(mCurrentLoginUser2);

                break;
            case 44:
                Debugger.i("open welcome dialog");
                break;
            case 45:
                Debugger.i("recharge cancel");
                break;
            case 46:
                Debugger.i("get first  prefs");
                break;
        }
    }

}
