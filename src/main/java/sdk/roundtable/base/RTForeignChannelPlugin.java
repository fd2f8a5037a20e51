/*
 * Abstract base for channel plugins that adds many more ports, such as Facebook, Twitter, KR
 * events and the foreign port, to the common channel ones. Unlike RTChannelPlugin, every port
 * method has a body here, so a subclass overrides only what its SDK supports. Result helpers
 * (share, Facebook login, friend list and invite, game area) pass straight to the shared
 * RTManageEvent, and callback2Proxy sends any other typed event through manageEvent().sendEvent.
 * Callback-taking defaults report success at once, and useSdkExit sets a flag on RTGlobal.
 */
package sdk.roundtable.base;

import android.content.Context;

import sdk.roundtable.base.port.function.IRTFacebook1Port;
import sdk.roundtable.base.port.function.IRTFacebookPort;
import sdk.roundtable.base.port.function.IRTGameEventPort;
import sdk.roundtable.base.port.function.IRTKREventPort;
import sdk.roundtable.base.port.function.IRTSplashPort;
import sdk.roundtable.base.port.function.IRTTwitterPort;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.base.port.normal.IRTChannelPort3;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public abstract class RTForeignChannelPlugin extends RTBasePlugin implements IRTBaseChannelPort, IRTChannelPort, IRTChannelPort1, IRTChannelPort3, IRTForeignPort, IRTPlugin, IRTGameEventPort,IRTSplashPort,IRTFacebookPort,IRTTwitterPort,IRTFacebook1Port,IRTKREventPort {
    /**
     * init, login and recharge are empty here rather than abstract, so a subclass that skips init
     * never calls initSuccess or initFail and the manager gets no init result.
     */
    @Override
    public void init(Params params) {

    }

    @Override
    public void inited(Params params) {

    }

    @Override
    public void login() {

    }

    @Override
    public void recharge(String role, String zone, String price, String rate, String order, String extra, String productName) {

    }

    @Override
    public boolean isNeedReLogin() {
        return false;
    }

    public void useSdkExit() {
        rtGlobal.setUseSdkExit(true);
    }


    /**
     * Unlike RTChannelPlugin, logout here does not notify rtManageEvent, so a subclass must report
     * the logout itself.
     */
    @Override
    public void logout() {

    }

    public void callGameArea(String gameArea) {
        rtManageEvent.callGameArea(gameArea);
    }

    public void shareFail(String key) {
        // shareFail and shareCancel below both send false for key, so the manager cannot tell a
        // cancelled share from a failed one. shareSuccess sends true.
        rtManageEvent.shareFinish(key, false);
    }

    public void shareSuccess(String key) {
        rtManageEvent.shareFinish(key, true);
    }

    public void shareCancel(String key) {
        rtManageEvent.shareFinish(key, false);
    }

    public void callFbLoginSuccess(){
        // Each Facebook helper from here down calls the rtManageEvent method with the same name
        // and no change. A rename, including callFbFirendListFail, has to be made on both sides.
        rtManageEvent.callFbLoginSuccess();
    }

    public void callFbFriendListSuccess(String json){
        // The friend list goes on as the raw json string and is not parsed or checked here.
        rtManageEvent.callFbFriendListSuccess(json);
    }

    public void callFbFirendListFail(){
        rtManageEvent.callFbFirendListFail();
    }

    public void callFbInviteSuccess(){
        rtManageEvent.callFbInviteSuccess();
    }

    public void callFbInviteFail(){
        rtManageEvent.callFbInviteFail();
    }

    /**
     * The binding, order, invite, award, Facebook, Twitter, leaderboard, achievement and Naver
     * methods that follow ignore their arguments and do nothing.
     */
    @Override
    public void bind(){

    }

    @Override
    public void unbind(){

    }

    @Override
    public void unbindall(){

    }

    @Override
    public void checkfailedOrder(){

    }

    @Override
    public void updateFblogin(){

    }

    @Override
    public void getInviteinfo(){

    }

    @Override
    public void setInviteHost(String host){

    }

    @Override
    public void activeInvite(String gift, String freinds){

    }

    @Override
    public void getAwardInfo(){

    }

    @Override
    public void takeAward(String type){

    }

    @Override
    public void getAward(String type){

    }

    @Override
    public void fbLogin() {

    }

    @Override
    public void fbLevelEvent(String level) {

    }

    @Override
    public void fbPurchaseEvent(String order) {

    }

    @Override
    public void facebookShare(String contentUrl, String icon, String caption) {

    }

    @Override
    public void twitterLogin() {

    }

    @Override
    public void twitterShare(String text) {

    }

    @Override
    public void setLanguage(String lang) {

    }

    @Override
    public void isTestDebug(boolean isDebug) {

    }

    @Override
    public void setExtend(String extend) {

    }

    @Override
    public void sendLeaderboardScore(String rankName, long score) {

    }

    @Override
    public void showLeaderboard(String leaderboardName) {

    }

    @Override
    public void openAchievements() {

    }

    @Override
    public void unlockAchievement(String achievementName) {

    }

    @Override
    public void incrementAchievement(String achievementName, int steps) {

    }

    @Override
    public void openCafeForum() {

    }

    @Override
    public void tryLogin() {

    }

    /**
     * tryChange has two overloads, one with no arguments and one taking TryChangeInfo, and both
     * are empty, so a subclass overrides whichever one its ports call.
     */
    @Override
    public void tryChange() {

    }

    @Override
    public void tryChange(TryChangeInfo tryChangeInfo) {

    }

    @Override
    public void updateScore(String mRankName, String score) {

    }

    @Override
    public void replaceBinding(){

    }

    @Override
    public void naverBind(){

    }

    @Override
    public void naverPostArticle(String url){

    }

    @Override
    public void csHelp(){

    }

    @Override
    public void analyticsAction(String event, String level, String string) {

    }

    @Override
    public void invite(String encryptedCustomData, String url, String text, String type,
                       String rawData, String openID, String title, String key) {

    }

    @Override
    public void queryNaverBindStatus(){

    }

    @Override
    public void inviteFbFriends(String userName, String link){

    }

    @Override
    public void requestFbFriendList(){

    }

    @Override
    public void openCertificationView(Context activity, String rawData) {

    }

    @Override
    public void changeCertificationState(String info) {

    }

    @Override
    public void openTouristChangeView(Context activity, String rawData) {

    }

    @Override
    public void showAccountBind() {

    }

    @Override
    public void openUrl(String url) {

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
    public void sdkAccountRegister(AccountInfo accountInfo) {

    }

    @Override
    public void sdkLoginFinish(String channelResultInfo) {

    }

    @Override
    public String ext(Params params) {
        return "";
    }

    @Override
    public String sdkVersion(Params params) {
        return "";
    }

    @Override
    public void transactionInit() {

    }

    @Override
    public void loginExtra() {

    }

    @Override
    public void getUpdateDownloadUrl(Params params, ICommonCallBack callBack) {
        if (callBack != null) {
            // An empty string is passed as success, so callers get no download URL rather than an
            // error, the same as RTChannelPlugin.
            callBack.success("");
        } else {
            LogProxy.i("getUpdateDownloadUrl callback is null");
        }
    }

    @Override
    public void updatePatch() {

    }

    @Override
    public void updateToken(String token) {

    }

    @Override
    public void exitGame(ICommonCallBack callBack) {
        // Success is reported at once so that exit goes on without an SDK step, and a null
        // callback is only logged.
        if (callBack != null) {
            callBack.success();
        } else {
            LogProxy.i("exitGame callback is null");
        }
    }

    @Override
    public void startSplash(ICommonCallBack callBack,Params params) {
        // The splash counts as done right away; a subclass that shows one must override this and
        // call the callback itself.
        if (callBack != null) {
            callBack.success();
        } else {
            LogProxy.i("start splash callback is null");
        }
    }

    @Override
    public void openSplash() {

    }

    @Override
    public void closeSplash() {

    }

    /**
     * Sends an event that has no dedicated helper: type and the varargs go unchanged to
     * manageEvent().sendEvent. For example, callback2Proxy(type, a, b) passes Object[]{a, b}, and
     * callback2Proxy(type) passes an empty array, not null.
     */
    protected void callback2Proxy(int type, Object... params) {
        this.manageEvent().sendEvent(type, params);
    }
}
