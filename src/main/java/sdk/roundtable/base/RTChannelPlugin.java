package sdk.roundtable.base;

import android.content.Context;

import sdk.roundtable.base.port.function.IRTGameEventPort;
import sdk.roundtable.base.port.function.IRTSplashPort;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.base.port.normal.IRTChannelPort2;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * Abstract base for channel plugins. A subclass must supply init, login and recharge, and every
 * other channel, splash and game-event port method has a default. Result helpers such as share,
 * cash, game-area and logout forward to the shared RTManageEvent, while useSdkExit and
 * useSdkUpdate set flags on RTGlobal. The defaults that take a callback (exitGame, startSplash and
 * getUpdateDownloadUrl) report success at once, so a caller waiting on them moves on; a null
 * callback is only logged.
 */
public abstract class RTChannelPlugin extends RTBasePlugin implements
        IRTBaseChannelPort,IRTChannelPort, IRTChannelPort2,IRTChannelPort1,IRTPlugin, IRTGameEventPort,IRTSplashPort {
    @Override
    public abstract void init(Params params);

    @Override
    public void inited(Params params) {

    }

    @Override
    public abstract void login();

    @Override
    public abstract void recharge(String role, String zone, String price, String rate, String order, String extra, String productName);

    @Override
    public boolean isNeedReLogin() {
        return false;
    }

    public void shareSuccess(String key) {
        // Sends the outcome for key to rtManageEvent.shareFinish with true, and shareFail below
        // sends false. The key is passed through unchanged.
        rtManageEvent.shareFinish(key, true);
    }

    public void shareFail(String key) {
        rtManageEvent.shareFinish(key, false);
    }

    @Override
    public void logout() {
        // The default does nothing but notify the manager, so a subclass that overrides logout
        // must call super or the manager never learns of the logout.
        rtManageEvent.logout();
    }

    @Override
    public void exitGame(ICommonCallBack callBack) {
        // No SDK exit step here: success is reported straight away, and a null callback is logged
        // and skipped, not dereferenced.
        if (callBack != null) {
            callBack.success();
        } else {
            LogProxy.i("exitGame callback is null");
        }
    }

    @Override
    public void startSplash(ICommonCallBack callBack,Params params) {
        // Same shape as exitGame: the splash counts as finished at once unless a subclass shows
        // one.
        if (callBack != null) {
            callBack.success();
        } else {
            LogProxy.i("start splash callback is null");
        }
    }

    public void cashFinish(boolean bool) {
        // Reports this plugin and the payment result to the manager. cashCancel below reports this
        // plugin with no result value.
        rtManageEvent.cashFinish(this, bool);
    }

    public void cashCancel() {
        rtManageEvent.cashCancel(this);
    }

    public void callGameArea(String gameArea) {
        rtManageEvent.callGameArea(gameArea);
    }

    public void useSdkExit() {
        // Sets the RTGlobal flag to true, and no method here sets it back. useSdkUpdate does the
        // same for the self-update flag.
        rtGlobal.setUseSdkExit(true);
    }

    public void useSdkUpdate() {
        rtGlobal.setSelfUpdate(true);
    }

    @Override
    public void getUpdateDownloadUrl(Params params, ICommonCallBack callBack) {
        if (callBack != null) {
            // An empty string is passed as the success value, so the caller gets no download URL
            // instead of a failure.
            callBack.success("");
        } else {
            LogProxy.i("getUpdateDownloadUrl callback is null");
        }
    }

    /**
     * The port methods from here on are empty unless overridden, apart from ext and sdkVersion.
     */
    @Override
    public void loginExtra() {

    }

    @Override
    public void transactionInit() {

    }

    @Override
    public void statistic(Params params) {

    }

    @Override
    public void levelChange(Params params) {

    }

    @Override
    public void enterGame(Params params) {

    }

    @Override
    public void createRole(Params params) {

    }

    @Override
    public void gameLoginFinish(Params params) {

    }

    @Override
    public void rechargeFinish(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void sdkAccountRegister(AccountInfo accountInfo) {

    }

    @Override
    public void sdkLoginFinish(String channelResultInfo) {

    }

    @Override
    public void tryChange(TryChangeInfo params) {

    }

    @Override
    public void updateToken(String token) {

    }

    @Override
    public void beforeRechargeRequest() {

    }

    @Override
    public void omitRecharge(String role, String zone, String price, String rate, String order, String extra, String productName) {

    }

    @Override
    public void afterRechargeRequest(String error) {

    }

    @Override
    public void beforeLoginRequest() {

    }

    @Override
    public void loginFinish(String error) {

    }

    @Override
    public void afterLoginRequest(String error) {

    }

    @Override
    public void cashOver(boolean isSucceed) {

    }

    @Override
    public void share(String title, String text, String path, String image, String url, String desc, String videoPath, String key) {

    }

    @Override
    public void openCertificationView(Context activity,String rawData) {

    }

    @Override
    public void changeCertificationState(String info) {

    }

    @Override
    public void setExtend(String str) {

    }

    @Override
    public void openTouristChangeView(Context activity,String rawData) {

    }

    @Override
    public void showAntiAddiction(String content) {

    }

    @Override
    public void showRealNameRegister(String content) {

    }

    @Override
    public void showUserCenter() {

    }

    @Override
    public void showAnnouncement() {

    }

    @Override
    public void updatePatch() {

    }

    @Override
    public void invite(String encryptedCustomData, String url, String text, String type, String rawData, String openID, String title, String key) {

    }

    @Override
    public String ext(Params params) {
        // ext and sdkVersion return an empty string rather than null.
        return "";
    }

    @Override
    public String sdkVersion(Params params) {
        return "";
    }

    @Override
    public void openSplash() {

    }

    @Override
    public void closeSplash() {

    }
}
