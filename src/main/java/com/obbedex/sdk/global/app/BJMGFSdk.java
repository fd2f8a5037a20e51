/*
 * Singleton entry point that a host game Activity drives through its sign-in, binding, payment,
 * sharing and lifecycle calls. initSdk first asks for storage permissions and, whatever the
 * outcome, runs interruptInit, which stores the Activity and callbacks, fills the shared
 * AppInfoData settings, starts the Facebook, Twitter, Google sign-in and billing helpers, and
 * creates the account presenter. Later calls reuse the stored Activity (mContext) and that
 * presenter, so initialization must finish before login, binding, pay or share. SDK events come
 * back through onEventMainThread, which forwards every event to the game's SdkListenter and acts
 * on a few ids itself. The host must forward its Activity lifecycle and onActivityResult calls so
 * each helper sees them.
 */
package com.obbedex.sdk.global.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.UpLoadUtils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.AccountBindAndLoginCallback;
import com.jalvivel.foundation.event.AccountBindListCallback;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.component.billing.sdk.GooglePaySdk;
import com.obbedex.fb.FBHelper;
import com.obbedex.fb.callback.FBRequestLoginCallback;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.http.HttpUtility;
import com.obbedex.sdk.global.R;
import com.obbedex.sdk.global.config.BJMGFSDKTools;
import com.obbedex.sdk.global.presenter.account.IAccountPresenter;
import com.obbedex.sdk.global.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.global.presenter.init.impl.InitSDKPresenterImpl;
import com.obbedex.sdk.global.ui.base.BJMGFExDialog;
import com.obbedex.sdk.global.ui.dialog.WelComeDialog;
import com.obbedex.sdk.global.utils.AccountSDUtil;
import com.obbedex.sdk.global.utils.SdkUtils;
import com.obbedex.sdk.language.LanguageHelper;
import com.dratetor.language.loader.LanguageLoader;
import com.dratetor.sdkpermission.EasyPermission;
import com.dratetor.sdkpermission.PermissionResultCallBack;
import com.twitter.sdk.ShareCallBackListener;
import com.twitter.sdk.TwitterLoginUtil;

import java.math.BigDecimal;

public class BJMGFSdk {

    private final String TAG = BJMGFSdk.class.getSimpleName();
    private static BJMGFSdk instance;
    /**
     * Holds the most recent SDK dialog; interruptInit checks it before showing the init dialog,
     * while login and the wish-account login replace it without any check.
     */
    private BJMGFDialog mBjmgfDialog;
    /**
     * Assigned only in interruptInit and null before that; exitApp checks it for null, but the
     * login, dialog and share paths use it directly.
     */
    public Activity mContext;
    public boolean isConnectGoogle;//google play 是否已经连接
    /**
     * Default process-wide EventBus; this instance registers in interruptInit only while no user
     * is online, and unregisters in exitApp.
     */
    EventBus eventBus = EventBus.getDefault();
    /**
     * Assigned as the last step of interruptInit, so the Facebook and Google callbacks,
     * getAccountBindingList and tryLogin all depend on initialization having completed.
     */
    IAccountPresenter iAccountPresenter;

    /**
     * Lazy singleton; synchronized keeps two threads calling at once from creating two instances.
     */
    public static synchronized BJMGFSdk getInstance() {
        if (instance == null) {
            instance = new BJMGFSdk();
        }
        return instance;
    }
    /**
     * Enables or disables debug logging.
     *
     * @param type the type
     */
    public static void setDebugMode(boolean type) {
        LogProxy.setDebugMode(type);
    }


    /**
     * Set in interruptInit and called unconditionally for every event in onEventMainThread, so it
     * must be assigned before any event is posted.
     */
    public SdkListenter mSdkListenter;

    /**
     * Because this object is registered with EventBus, events posted on the bus are delivered here
     * on the main thread, matched by this method name and parameter type.
     */
    public void onEventMainThread(BJMGFSdkEvent event) {
        LogProxy.i(TAG, "BJMGFSdkEvent id " + event.getEventId() +",eventValue=" + event.getEventNum());
        // The game is told about every event before the switch runs, including ids the switch only
        // logs or ignores, and for id 2 this happens before the process is ended.
        mSdkListenter.onBJMGFEvent(event.getEventId(),event.getEventNum());
        switch (event.getEventId()) {
            case 3://登录成功
                LogProxy.i(TAG, "APP_LOGIN_SUCCESS");
                // 登录更新
                AccountSDUtil.getInstance().updateAccountList(mContext);
                break;
            case 2:
                // Id 2 ends the whole process through exitApp; nothing after it in the app runs.
                exitApp();
                break;
            case 15:
                LogProxy.d(TAG, "App init Success");
                break;
            case 14:
                LogProxy.d(TAG, "welcome show");
                break;
            case 46:
                LogProxy.i(TAG, "get first  prefs");
                break;
            case 44:
                LogProxy.d(TAG, "open welcome dialog");
                // A fresh welcome dialog is built on the stored Activity each time id 44 arrives.
                new WelComeDialog(mContext).show();
                break;
            case 4://关闭dock
                LogProxy.i(TAG, "close dock");
                break;
            case 42:
                LogProxy.i(TAG, "try change success");
                break;
            case 7:
                LogProxy.i(TAG, "APP_LOGIN_FAIL");
                break;
            case 8:
                LogProxy.i(TAG, "switch account or logout");
                break;
            case 10:
                LogProxy.i(TAG, "register success ");
                break;
            case 19:
                LogProxy.i(TAG, "recharge success");
                break;
            case 20:
                LogProxy.i(TAG, "recharge fail");
                break;
            case 16:
                LogProxy.i(TAG, "recharge perfect data");
                break;
            case 21:
                LogProxy.i(TAG, "App restart ");
                break;
        }
    }

    /**
     * Handed to GooglePaySdk during interruptInit, so it must be stored before that call.
     */
    public GooglePayCallBack mGooglePayCallBack;

    /**
     * Receives cancel and error results from the Facebook and Google sign-in flows below.
     */
    public AccountBindAndLoginCallback mAccountBindAndLoginCallback;
    /**
     * Replaced on each getAccountBindingList call; it is not read anywhere within this class.
     */
    public AccountBindListCallback mAccountBindListCallback;

    /**
     * initSdk.
     *
     * @param context         the context
     * @param gameCode        the game code
     * @param appId           the app id
     * @param appKey          the app key
     * @param platformId      the platform id
     * @param channel         the channel
     * @param orientation     the orientation
     * @param userInner       the user inner
     * @param sdkType         the sdk type
     * @param sdkListenter    the sdk listenter
     * @param googlePayCallBack    google pay
     * @param accountBindAndLoginCallback    google / facebook login callback
     */
    public void initSdk(final Activity context, final String gameCode, final String appId, final String appKey, final String platformId,
                        final String channel, final int orientation, final int userInner, final int sdkType, SdkListenter sdkListenter, GooglePayCallBack googlePayCallBack, AccountBindAndLoginCallback accountBindAndLoginCallback) {
        // The permission builder is stored in BaseSdkTools first; all three outcomes call
        // interruptInit with the same arguments, so initialization goes ahead even when storage
        // access is refused.
        BaseSdkTools.getInstance().setPermission(EasyPermission.with(context, new PermissionResultCallBack() {
            @Override
            public void onBasicPermissionSuccess() {
                LogProxy.d(TAG, "onBasicPermissionSuccess");
                interruptInit(context, gameCode, appId, appKey, platformId, channel, orientation, userInner, sdkType, sdkListenter, googlePayCallBack, accountBindAndLoginCallback);
            }

            @Override
            public void onBasicPermissionFailed() {
                LogProxy.d(TAG, "onBasicPermissionFailed");
                interruptInit(context, gameCode, appId, appKey, platformId, channel, orientation, userInner, sdkType, sdkListenter, googlePayCallBack, accountBindAndLoginCallback);
            }

            @Override
            public void onBasicPermissionFailedNeedRational() {
                LogProxy.d(TAG, "onBasicPermissionFailedNeedRational");
                interruptInit(context, gameCode, appId, appKey, platformId, channel, orientation, userInner, sdkType, sdkListenter, googlePayCallBack, accountBindAndLoginCallback);
            }
        }));

        // Fetches the stored builder back and requests both storage permissions; the result
        // arrives through the callback registered above.
        BaseSdkTools.getInstance().getPermission().
                permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").
                code(3158).request();
    }


    /**
     * Does the real initialization; the listener and callback fields are stored first because the
     * helpers and events started below rely on them.
     */
    private void interruptInit(final Activity context, final String gameCode, final String appId, final
    String appKey, String platformId, final String channel, final int orientation, final int userInner,
                               int sdkType, SdkListenter sdkListenter, GooglePayCallBack googlePayCallBack, AccountBindAndLoginCallback accountBindAndLoginCallback) {

        LogProxy.d(TAG, "appId=" + appId + "platformId=" + platformId + "channel=" + channel + "screentorientation=" + orientation + "userInner=" + userInner + "sdktype =" + sdkType + "gameCode=" + gameCode);
        this.mContext = context;
        mSdkListenter = sdkListenter;
        mGooglePayCallBack = googlePayCallBack;
        mAccountBindAndLoginCallback = accountBindAndLoginCallback;
        // Starts an asynchronous network check and continues without waiting for its result.
        new SdkUtils.checkNetWorkGoogleAvailable().execute();

        //设置PID，并初始化
        AppInfoData.setProductId(gameCode);
        AppInfoData.setPlatformId(platformId);
        AppInfoData.setGameVersion(AppInfoData.gameVersion);
        AppInfoData.setChannel(channel);
        AppInfoData.setAppSecret("YOUR_APP_SECRET");
        AppInfoData.setScreenOrientation(orientation);
        // The SDK version reported to the server comes from an app string resource.
        AppInfoData.setVersion(context.getString(R.string.bjmgf_sdk_version));
        AppInfoData.setAppId(appId);
        AppInfoData.setAppKey(appKey);
        // Gives the shared HTTP helper the Activity it uses for its requests.
        HttpUtility.getInstance().context = context;
        // The userInner argument selects the server environment used by later requests.
        BaseSdkTools.getInstance().setServerEnv(userInner);

        FacebookSdk.sdkInitialize(context.getApplicationContext());
        FacebookSdk.setIsDebugEnabled(true);
        TwitterLoginUtil.getInstance().initTwitter(context, "", "");
        GoogleHelpSDK.getInstance().initGoogleLogin(mContext);
        // Uses the pay callback stored a few lines above, so this must stay after that assignment.
        GooglePaySdk.getInstance().initGooglePay(mContext, mGooglePayCallBack);
        AccountAndPassportRuleHelper.INSTANCE.init(mContext);
        InitSDKPresenterImpl initSDKPresenterImpl = new InitSDKPresenterImpl(context, null );
        initSDKPresenterImpl.initSDK(context);
        // Only when no user is online does this register for events and show the init dialog, so a
        // session that is already online is not registered here.
        if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            // Guarded because greenrobot EventBus throws when the same subscriber is registered
            // twice, which repeated initSdk calls would otherwise cause.
            if (!eventBus.isRegistered(BJMGFSdk.this)) {
                eventBus.register(BJMGFSdk.this);
            }
            // 1: init dialog
            if (!BJMGFSDKTools.getInstance().checkDialogType(mBjmgfDialog, 1)) {
                mBjmgfDialog = new BJMGFExDialog(context, mContext, 1, false);
                mBjmgfDialog.show();
            }
        }
        //更新帐号数据
        AccountSDUtil.getInstance().initAccountInfo(mContext);
        // Created last, after account data is loaded; every presenter-based call in this class
        // needs this assignment to have run.
        iAccountPresenter = new AccountPresenterImpl(mContext,null);

    }

    /**
     * Acts only when a user is online: signs out of Facebook or Google according to the current
     * user's platform tag, always exits Twitter, clears the session, then posts event 8.
     */
    public void switchAccount(Context context) {
        LogProxy.d(TAG, "sdk is logout");
        if (BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            if (BaseSdkTools.getInstance().getCurrUserPlatform(context, "@fb")) {
                LogProxy.d(TAG, "to in facebook signout");
                LoginManager.getInstance().logOut();
                // Clearing the cached Facebook token prevents a later sign-in from reusing the old
                // session.
                BJMGFSDKTools.getInstance().setFBAccessToken(null);
            }
            if (BaseSdkTools.getInstance().getCurrUserPlatform(context, "@gg")) {
                LogProxy.d(TAG, "to in google signout");
                GoogleLoginPlusUtil.getInstance().signOut();
            }
            // Runs whatever the current platform is, unlike the Facebook and Google sign-outs
            // above.
            TwitterLoginUtil.getInstance().exitTwitter();
            BaseSdkTools.getInstance().clearSessionInfo(context);
            // Posted after the session is cleared, so listeners that react to event 8 see the
            // logged-out state.
            eventBus.post(new BJMGFSdkEvent(8));

        }
    }
    /**
     * Dialog login.
     */
    public void login(final Context context) {
        LogProxy.i(TAG, "login");
        // Debounce guard: a repeated tap within the fast-click window is ignored.
        if (Utility.isFastDoubleClick()) {
            return;
        }
        // Opens the login dialog (type 7) only when nobody is online; it is built on the stored
        // Activity, not on the context argument.
        if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            // 7: login dialog
            mBjmgfDialog = new BJMGFExDialog(mContext, mContext, 7, false);
            mBjmgfDialog.show();
        }
    }

    /**
     * exit game
     *
     * @param context
     */
    public void sdkExit(final Context context) {
        // Shows a localized confirm dialog whose title, message and button labels come from
        // LanguageLoader keys; the last argument tags the dialog.
        TipsDialogUtil.getInstance().showBaseDialog(context, LanguageLoader.getInstance().getString("bjmgf_sdk_exit"), LanguageLoader.getInstance().getString("bjmgf_sdk_exit_the_game"), LanguageLoader.getInstance().getString("bjmgf_sdk_dock_dialog_btn_cancel_str"), LanguageLoader.getInstance().getString("bjmgf_sdk_dock_dialog_btn_ok_str"), "DIALOG_SDK_EXIT");
        // The choice handler is attached after the dialog is shown; cancel does nothing, while
        // confirm closes the log, posts event 5 and ends the process.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                UpLoadUtils.getInstance().closeXLog();
                eventBus.post(new BJMGFSdkEvent(5));
                exitApp();
            }

            @Override
            public void negativeChoice() {
            }
        });
    }

    /**
     * Finishes the Activity and unregisters from the bus when an Activity is stored, then kills
     * the process and calls System.exit, so no code after a call to this method runs.
     */
    private void exitApp() {
        if (mContext != null) {
            mContext.finish();
            eventBus.unregister(BJMGFSdk.this);
        }
        // Runs even when mContext is null, so the process always ends here.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
    /**
     * setLanguage.
     *
     * @param context the context
     */
    public void setLanguage(Context context, String languageCode) {
        LogProxy.d(TAG, "setLanguage");
        LanguageHelper.getInstance().setLanguage(context, languageCode);
    }

    /**
     * For the onResume
     *
     * @param context the Context
     */
    public void onResume(Context context) {
        LogProxy.d(TAG, "on Resume");
        // Forwards resume to the data collector and to the language helper so both track the
        // foreground Activity.
        ZaltadorCollect.getInstance().onResume(context);
        LanguageHelper.getInstance().onResume(context);

    }


    /**
     * onConfigurationChanged
     *
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig) {
        LogProxy.d(TAG, "onConfigurationChanged");
        // Uses the stored Activity rather than newConfig, so the language helper rereads the
        // configuration from that Activity.
        LanguageHelper.getInstance().onConfigurationChanged(this.mContext);
    }

    public void onStart(final Context context) {
        LogProxy.d(TAG, "on start");
        // Google sign-in needs the start and stop callbacks to follow the Activity's visibility.
        GoogleHelpSDK.getInstance().onStart(context);
    }


    /**
     * For the onPause
     *
     * @param context the Context
     */

    public void onPause(Context context) {
        LogProxy.d(TAG, "on Pause");
        ZaltadorCollect.getInstance().onPause(context);
    }

    /**
     * For the onStop
     *
     * @param context the Context
     */
    public void onStop(Context context) {
        LogProxy.d(TAG, "onStop");
        GoogleHelpSDK.getInstance().onStop();

    }

    /**
     * For the onDestroy
     *
     * @param context the Context
     */

    public void onDestroy(Context context) {
        LogProxy.d(TAG, "onDestory");
        // Releases the collector, Google sign-in and billing helpers; none of them is
        // re-initialized here, so reuse needs initSdk again.
        ZaltadorCollect.getInstance().onDestroy(context);
        GoogleHelpSDK.getInstance().onDestroy();
        GooglePaySdk.getInstance().onDestroy();
    }


    /**
     * 注册回调onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception thrown by a helper is caught and printed, so the host's onActivityResult
        // never fails because of it.
        try {
            LogProxy.i(TAG, "onActivityResult : requestCode = " + requestCode + "; resultCode = " + resultCode);
            // Each request code is routed only to the helper that started that activity; unknown
            // codes fall through and are ignored.
            switch (requestCode) {
                case 64206:
                case 64207:
                    // facebook
                    FBHelper.getDefaultInstance().onActivityResult(requestCode, resultCode, data);
                    break;
                case 9001:
                    // google
                    GoogleLoginPlusUtil.getInstance().onActivityResult(requestCode, resultCode, data);
                    break;
                case 140:
                    // twitter
                    TwitterLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
                    break;
                case 100000001:
                    // google play purchase
                    GooglePayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out and clears the cached token first so each call starts a fresh Facebook sign-in; on
     * success the type string decides between login and binding, and any other type does nothing.
     */
    public void FacebookLoginAndBind(final Context context, final String type) {
        LoginManager.getInstance().logOut();
        BJMGFSDKTools.getInstance().setFBAccessToken(null);
        LogProxy.d(TAG, "call bind or login facebook,type:" + type);
        FBHelper.getDefaultInstance().requestFbLoginImmediately(context, BaseDomainUtility.getInstance().getFacebookPermission(context), new FBRequestLoginCallback() {
            @Override
            public void onSuccess(String token) {
                LogProxy.d(TAG, "bind or login facebook,facebook login or bind toekn:" + token);
                switch (type) {
                    case "facebook_login":
                        iAccountPresenter.requestFacebookLogin(context,token);//登录
                        break;
                    case "facebook_bind":
                        // Binding sends "1" as the platform marker with the raw Facebook token.
                        iAccountPresenter.GlobalAccountBinding(context, "1",token);//绑定
                        break;
                }
            }

            @Override
            public void onFail(String msg) {
                LogProxy.d(TAG, "bind or login facebook fail" + msg);
                // Only the exact message "user cancel" counts as a cancel; every other message is
                // reported as an error with an empty code, and both cases are also recorded with
                // code "98".
                if(msg.equals("user cancel")){
                    mAccountBindAndLoginCallback.onCancel();
                    AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext,"callfacebooklogin", "98", "", ViewConstants.sdk_event_Facebook_cancel);
                }else{
                    mAccountBindAndLoginCallback.onError("",msg);
                    AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext,"callfacebooklogin", "98", "", ViewConstants.sdk_event_Facebook_failure);
                }

            }

            @Override
            public void beforeRequest() {

            }
        });
    }

    /**
     * Signs out first so the sign-in flow starts from a signed-out state; the type string selects
     * login or binding and other types are ignored.
     */
    public void GoogleLoginAndBind(final Context context, final String type) {
        GoogleLoginPlusUtil.getInstance().signOut();
        LogProxy.d(TAG, "call bind or login google, type = " + type);
        GoogleLoginPlusUtil.getInstance().signIn(new GoogleLoginCallBack() {
            @Override
            public void onGoogleLoginSuccess(String accessToken) {
                LogProxy.d(TAG, "google login success,accessToken:"+ accessToken);
                switch (type) {
                    case "google_login":
                        iAccountPresenter.requestGooglePlayLogin(context, accessToken, AppInfoData.getGoogleServerClientId());
                        break;
                    case "google_bind":
                        // Binding sends "2" with one value of client id, a backtick, then the
                        // token; client id "abc" and token "xyz" give "abc`xyz", while login
                        // passes the two separately.
                        iAccountPresenter.GlobalAccountBinding(context, "2",AppInfoData.getGoogleServerClientId() + '`'+accessToken);
                        break;
                }

            }

            @Override
            public void onGameLoginSuccess() {

            }

            @Override
            public void onGoogleLoginFail(String msg) {
                LogProxy.d(TAG, "google login fail,msg:"+msg);
                // Every Google failure is reported as an error with an empty code; unlike the
                // Facebook flow there is no separate cancel case.
                mAccountBindAndLoginCallback.onError("",msg);
            }

            @Override
            public void onGameLoginFail(String msg) {

            }
        });
    }

    /**
     * Binding only shows a message dialog; login shows a message dialog when no server id is set
     * (null or empty), otherwise it opens the type 20 dialog.
     */
    public void bindAndLoginWishAccount(final Context context, final String type) {
        LogProxy.d(TAG, "call bind and login wish account, type = " + type);
        switch (type) {
            case "wish_account_bind":
                SdkUtils.dialogUtils(mContext,LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_has_wish_id"),false);
                break;
            case "wish_account_login":
                LogProxy.i(TAG, "AppGameInfo,serverId = " + AppGameInfo.getInstance().getServerId());
                if (TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())){
                    SdkUtils.dialogUtils(mContext,LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_has_wish_id_login"),true);
                }else{
                    // 20: enter game with wish account dialog
                    mBjmgfDialog = new BJMGFExDialog(mContext, mContext, 20, false);
                    mBjmgfDialog.show();
                }
                break;
        }
    }

    public void getAccountBindingList(final Context context, final AccountBindListCallback accountBindListCallback) {
        LogProxy.i(TAG, "getAccountBindingList");
        // The callback is stored before the presenter request is started.
        mAccountBindListCallback = accountBindListCallback;
        iAccountPresenter.getAccountBindingList(context);
    }


    public void tryLogin(final Context context) {
        LogProxy.i(TAG, "tryLogin");
        // Delegates to the presenter, so initSdk must have completed first.
        iAccountPresenter.tryPlay(context);
    }


    /**
     * Google pay sdk.
     *
     * @param cash          the cash
     * @param money         the money
     * @param amount        the amount
     * @param ext           the appext
     * @param serverId      the server id
     * @param sendUrl       the send url
     * @param channel       the channel
     * @param productId     the product id
     * @param productName   the product name
     * @param orderId       the order id
     */
    public void googlePay(BigDecimal cash, BigDecimal money, int amount, String ext, String serverId, String sendUrl, String channel, String productId, String productName, String orderId) {
        LogProxy.d(TAG, "call googel pay");
        // Reads the current passport's uid for this log line before the debounce check, so it runs
        // even on an ignored repeat tap.
        LogProxy.d(TAG, "money=" + money + ",cash = " + cash + "amount = " + amount + "productId = " + productId + "productName = " + productName + "orderId = " + orderId + "serverId = " + serverId + "userId = " + BaseSdkTools.getInstance().getCurrentPassPort().getUid() + "ext = " + ext + "sendUrl = " + sendUrl + "channel = " + channel);

        // A quick repeat call is dropped here, so at most one purchase starts per fast-click
        // window.
        if (Utility.isFastDoubleClick()) {
            return;
        }
        // Only cash is passed to billing; money appears only in the log line above, and the
        // buyer's uid comes from the current passport.
        GooglePaySdk.getInstance().rechargeProduct(mContext, cash, amount, productId, productName, orderId, serverId, BaseSdkTools.getInstance().getCurrentPassPort().getUid(), ext, sendUrl, channel, "");
    }

    public void share(String contentUrl, FacebookCallback callBack) {
        LogProxy.d("BJMGFSdk", "call facebook share ,contentUrl:"+contentUrl);
        // Shares through the stored Activity, not a caller-supplied one, so initSdk must have run.
        FBHelper.getDefaultInstance().share(mContext,contentUrl,callBack);
    }

    public void twitterShare(String contentUrl, ShareCallBackListener shareCallBackListener) {
        LogProxy.d(TAG, "call twitter share");
        // Passes the URL and listener straight to the Twitter helper, which reports the outcome to
        // the listener.
        TwitterLoginUtil.getInstance().share(contentUrl,shareCallBackListener);
    }
}
