/*
 * Declares the facade that game code calls for application lifecycle, permissions, login, payment,
 * sharing, splash screens, statistics and regional social features. Most methods return an
 * RTEvent, but a few return a value directly or nothing: getSystemService, getTheme, getResources,
 * hasSelfPermissions, getUnigueId, checkDomain, getAwardOfflineRoleList and the screen-recording
 * group. Many methods repeat the name and parameter types of a method on one of the narrower port
 * interfaces in this package, such as IRTAppflyerPort, IRTBindPort, IRTVoicePort,
 * IRTStatisticsPort and IRTPartyPort, so a signature change there usually needs a matching change
 * here. Where the parameter names or order differ from the narrow port, the comments below point
 * it out.
 */
package sdk.roundtable.base.port.function;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.BJMShareFlag;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.entity.statistics.LoginInfo;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.entity.statistics.TransactionInfo;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.listener.ISplashCallback;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.PermissionGuideEnum;

/**
 * game lifecycle and default plugin event..
 */
public interface IRTEventPort {

    /**
     * 初始化插件
     * <p>
     * initialize plugins.
     *
     * @param pluginsClassName list of plugin className need to initialize
     * @param params           The parameter for invoke method of above plugin
     * @return the RTEvent
     */
    RTEvent initPlugins(String[] pluginsClassName, Params params);

    /**
     * 初始化插件 (从Lua中调用)
     * <p>
     * (invoke from Lua).
     *
     * @param superClassName Super class name
     * @param params         the params
     */
    RTEvent initPluginsLua(String superClassName, Params params);

    /**
     * 初始化proxy (从Lua中调用)
     * <p>
     * (invoke from Lua).
     *
     * @param classNames Super class name
     */
    RTEvent initLuaProxy(String[] classNames);

    /***************************************************Application Life cycle**************************************/
    RTEvent initApplication(Application application);
    /**
     * Takes both the Application and its base Context, the two objects Android hands to
     * Application.attachBaseContext; onCreate below is the only lifecycle method here that takes
     * no Application.
     */
    RTEvent attachBaseContext(Application application, Context base);
    RTEvent onCreate();
    /**
     * Returns the service object itself instead of an RTEvent; the name is the string key that
     * Android's Context.getSystemService uses.
     */
    Object getSystemService(Application application, String systemServiceName);
    /**
     * getTheme and the getResources method after it also return Android objects directly, so an
     * implementation must produce a usable value rather than an event.
     */
    Resources.Theme getTheme(Application application);
    Resources getResources(Application application);
    RTEvent onTerminate(Application application);
    RTEvent onLowMemory(Application application);
    /**
     * The level argument is the int that Android passes to ComponentCallbacks2.onTrimMemory.
     */
    RTEvent onTrimMemory(Application application, int level);
    RTEvent applicationOnConfigurationChanged(Application application, Configuration newConfig);
    /************************************************************************************************************/

    RTEvent cancelQuit();

    /**
     * The only boolean query in the permission group, matching IRTPermissionPort; the three
     * checkPermission overloads report their outcome through IRequestPermissionCallback instead.
     */
    boolean hasSelfPermissions(String[] permissions);
    RTEvent checkPermission(String showMsg,String[] permissions, IRequestPermissionCallback callback);

    /**
     * This overload drops the showMsg text, and the next one replaces the permission array with a
     * PermissionGuideEnum guide.
     */
    RTEvent checkPermission(String[] permissions, IRequestPermissionCallback callback);
    RTEvent checkPermission(PermissionGuideEnum guide, IRequestPermissionCallback callback);

    /**
     * Overloaded further down by login(String id, String gcmid) in the Google Play block, so a
     * one-argument call always resolves to this method.
     */
    RTEvent login(String params);

    RTEvent loginExtra();

    RTEvent logout();

    /**
     * The extra data is passed as a single JSON string.
     */
    RTEvent gameLoginFinish(String jsonExtra);

    //SDK账号注册
    RTEvent sdkAccountRegister(AccountInfo accountInfo);
    //SDK账号试玩
    RTEvent sdkTryChange(TryChangeInfo tryChangeInfo);
    /**
     * 显示用户中心
     * show user center.
     */
    RTEvent showUserCenter();

    /**
     * 充值完成.
     * finish recharge.
     *
     * @param purchaseInfo 充值信息 purchase info.
     */
    RTEvent rechargeFinish(PurchaseInfo purchaseInfo);

    /**
     * 分享
     * <p>
     * share.
     *
     * @param shareId           shareId
     * @param title             title
     * @param url               url
     * @param summary           summary
     * @param siteUrl           siteUrl
     * @param site              site
     * @param platform          platform
     * @param shareCallbackFlag share callback path
     */
    RTEvent share(String shareId, String title, String url, String summary, String siteUrl, String site, String platform, String shareCallbackFlag);
    /**
     * Takes the same eight strings as the overload above, plus a list of BJMShareFlag entries.
     */
    RTEvent share(String shareId, String title, String url, String summary, String siteUrl, String site, String platform, String shareCallbackFlag, List<BJMShareFlag> bjmShareFlag);

    /**
     * 统计接口
     * <p>
     * statistic.
     *
     * @param args the args
     */
    RTEvent statistic(Params args);

    /**
     * 退出游戏事件
     * <p>
     * exit game.
     *
     * @param callback callbacks
     * @param plugins  the plugins
     */
    RTEvent exitGame(ICommonCallBack callback, RTBasePlugin plugins);

    /**
     * 试玩绑定账号
     * <p>
     * for bind account.
     */
    RTEvent tryChange();

    /**
     * quit.
     */
    RTEvent quitApp();

    /**
     * 获取公告
     * <p>
     * get announcement.
     */
    RTEvent showAnnouncement();

    /**
     * get award.
     *
     * @param jsonStr json string
     */
    RTEvent getAward(String jsonStr);

    /**
     * 获取奖励
     * <p>
     * get award information
     */
    RTEvent getAwardInfo();

    /**
     * take award
     */
    RTEvent takeAward(String jsonStr);

    RTEvent setExtend(String ext);

    RTEvent setLanguage(String language);

    RTEvent updateToken(final String token);

    /**
     * Seven String parameters that the compiler cannot tell apart, so callers must keep the order:
     * price, account, productName, productDesc, productId, cooperatorOrderSerial, ext.
     */
    RTEvent pay(final String price, final String account, final String productName, final String productDesc, final String productId, final String cooperatorOrderSerial, final String ext);

    // 离线打点
    RTEvent omitRecharge(final String isContinuous, final String isSubmitValidation, final String base64LicenseKey, final String base64PublicKey, final String noThreadID, final String cpOrderID, final String oriJson);

    /**
     * 打开防沉迷系统
     * <p>
     * open anti addiction.
     *
     * @param name name
     */
    RTEvent showAntiAddiction(String name);

    /**
     * 自动登录
     * <p>
     * auto login.
     */
    RTEvent tryLogin();

    /**
     * The before hooks take no argument, while the matching after hooks below take a channel name,
     * for login and for recharge.
     */
    RTEvent beforeLoginRequest();
    RTEvent afterLoginRequest(String loginChannel);
    RTEvent beforeRechargeRequest();
    RTEvent afterRechargeRequest(String rechargeChannel);
    RTEvent checkfailedOrder();

    RTEvent showAccountBind();

    /**
     * This method and the next three carry the same phone-binding steps as IRTBindPort, but here
     * each returns an RTEvent.
     */
    RTEvent sendBindPhoneNum(String phoneNum);

    RTEvent sendUnbindPhoneCode();

    RTEvent bindVerificationCode(String verificationCode);

    RTEvent unBindVerificationCode(String verificationCode);

    /**
     * Returns void, unlike the RTEvent methods around it, so a caller gets no event back for a
     * domain check.
     */
    void checkDomain(String name);

    RTEvent transactionInit(String name);

    /**
     * init obb.
     *
     * @param callback callback
     */
    RTEvent checkObb(IObbCallback callback);

    /**
     * open url.
     *
     * @param url url
     */
    RTEvent openUrl(final String url);

    RTEvent sendToClipboard(String content);

    RTEvent goEvaluate();

    RTEvent updatePatch();

    RTEvent analyticsAction(String a, String b, String c);

    /**
     * get unbiguid.
     *
     * @return Unbiguid
     */
    String getUnigueId();

    /**
     * start splash screen.
     *
     * @param callback callback param
     * @param params   callback param
     */
    RTEvent startSplashHandler(ICommonCallBack callback, Params params);

    /**
     * Adds a Context parameter in front of IRTSplashFunctionPort.showSplash's list; the show time
     * is a float.
     */
    RTEvent showSplash(Context context, ArrayList<String> splashUrls, float splashShowTime, ISplashCallback callback);

    /**
     * IRTSplashFunctionPort spells its method dissmissSplash, so a class that implements both
     * interfaces needs two separate methods.
     */
    RTEvent dismissSplash(String url);

    /**
     * openSplash and closeSplash have the same names and no-argument form as IRTSplashPort.
     */
    RTEvent openSplash();

    RTEvent closeSplash();

    RTEvent showRealNameRegister(String params);

    RTEvent openCertificationView(Context context, String params);

    RTEvent openTouristChangeView(Context context, String params);

    RTEvent changeCertificationState(String params);

    /*******************************************kr***************************************************/
    RTEvent trackSelfDefine(String eventType);

    RTEvent trackLevelEvent(String eventLevel);

    RTEvent trackLoginEvent();

    RTEvent trackUpdateServerUninstallToken(String smsToken);

    /**
     * These methods follow IRTAppflyerPort's tracking methods; this parameter is named gid here
     * but uid in IRTAppflyerPort.
     */
    RTEvent trackUpdate(String gid);

    /**
     * Keeps IRTAppflyerPort's types, a String price and three Object values, but names them id,
     * name and other where that port uses orderId, payType and productId.
     */
    RTEvent trackPurchaseEvent(String totalPrice, Object id, Object name, Object other);

    RTEvent trackCompleteRegistration();

    RTEvent fbLevelEvent(String eventLevel);

    RTEvent fbPurchaseEvent(String productId);
    /**
     * The three FBInfo methods match IRTFacebook2Port one for one.
     */
    RTEvent fbColAccountRegister(FBInfo info);
    RTEvent fbColLevel(FBInfo info);
    RTEvent fbColRecharge(FBInfo info);

    RTEvent fbLogin();

    /**
     * The three strings are named contentUrl, pricture and caption here, while
     * IRTFacebookPort.facebookShare names its three cType, cTitle and contentUrl.
     */
    RTEvent fbShare(String contentUrl, String pricture, String caption);

    RTEvent inviteFbFriends(String title, String message);

    RTEvent requestFbFriendList();

    RTEvent updateFblogin();

    RTEvent krShare(String caption, String subject, String url);

    RTEvent krFbEvent(String eventName, String value);

    RTEvent krShowAllowMessageSettingView();

    RTEvent krDaq(String eventName, String gameRoleId);

    RTEvent krKakaoInvite(String id);

    /*****************************************推特*****************************************************************/
    RTEvent twitterLogin();

    /**
     * twitterLogin and twitterShare match IRTTwitterPort.
     */
    RTEvent twitterShare(String content);

    /********************************************kakao****************************************************************/
    RTEvent kakaoLoggedIn();

    RTEvent kakaoPlayerId();

    /**
     * @param content send message to kakao game
     */
    RTEvent sendKakaoGameMsg(String content);

    /**
     * get friends list from kakao game
     */
    RTEvent requestKakaoGameFriendslist();

    /**
     * get inviteable friends from kakao
     */
    RTEvent requestKakaoInviteFriendsList();

    /*****************************************google play****************************************************************/
    RTEvent login(String id, String gcmid);

    RTEvent setInviteHost(String host);

    RTEvent inviteEvent(String url, String title);

    RTEvent isTestDebug(boolean test);

    RTEvent bind();

    RTEvent unbind();

    /**
     * @param achievementId achievement ID
     * @param numSteps      number of steps
     */
    RTEvent incrementAchievement(String achievementId, int numSteps);

    RTEvent unlockAchievement(String achievementId);

    /**
     * The score is a long here, while updateScore below takes a leaderboard id and a String.
     */
    RTEvent sendLeaderboardScore(String leaderboardId, long score);

    RTEvent updateScore(String leaderboardId, String platfmid);

    RTEvent showLeaderboard(String leaderboardId);

    RTEvent openAchievements();

    RTEvent csHelp();

    RTEvent replaceBinding();

    RTEvent unbindall();

    /*******************************************日韩****************************************************************/
    RTEvent registerBattery();

    /**
     * Takes no Activity, unlike IRTImagePort.openMultiPicker, and names its boolean isSdCard where
     * that port names it size.
     */
    RTEvent openMultiPicker(String gameid, String id, boolean isSdCard, String roleid, ICommonCallBack callback);

    /**
     * Takes a String, while IRTJPEventPort.sendEmail takes an int.
     */
    RTEvent sendEmail(String kakaoid);

    /**
     * The options object is a fastjson JSONObject, the same type IRTImagePort.openPicker takes.
     */
    RTEvent openPicker(JSONObject options, ICommonCallBack callback);

    /**
     * naverPostArticle, naverBind and queryNaverBindStatus match IRTKREventPort.
     */
    RTEvent naverPostArticle(String contentStr);

    RTEvent naverBind();

    RTEvent queryNaverBindStatus();

    /*****************************************Naver open point*****************************************************************/
    RTEvent activeInvite(String userID, String inviteID);

    RTEvent invite(String gameID, String zoneID, String accessToken, String userID, String inviteID, String confirmPower, String openPoint, String url);

    RTEvent getInviteinfo();

    /**
     * Its two strings are named inviteID and lang here but userID and userName in IRTJPEventPort.
     */
    RTEvent bindLeadCode(String inviteID, String lang);

    RTEvent findLeadCode();

    /**********************************韩国语音聊天*******************************************************************/
    RTEvent voiceRecordStart(final String from, IRTVoicePort.IVoiceRecordCallBack callBack);

    RTEvent voiceRecordStop();

    RTEvent voicePlay(String path, IRTVoicePort.IVoicePlayCallBack callBack);

    RTEvent voicePlayStop();

    RTEvent voiceUpload(String filepath, IRTVoicePort.IVoiceRecordUploadCallBack callBack);

    /**
     * The strings are named filename and from here, while IRTVoicePort.voiceDownload names its
     * pair url and filename.
     */
    RTEvent voiceDownload(String filename, String from, IRTVoicePort.IVoiceRecordDownloadCallBack callBack);

    /**
     * The first argument is named from here but url in IRTVoicePort.voiceTranslate.
     */
    RTEvent voiceTranslate(final String from, IRTVoicePort.IVoiceTranslateCallBack callBack);

    /**********************************录屏*****************************************************************************/
    void startRecRecord(String videoSize, String bitrate);

    /**
     * The start method above names its arguments videoSize and bitrate, where IRTRecPort names
     * them filePath and fileName.
     */
    void stopRecRecord();

    /**
     * The upload, cancel and progress methods have no counterpart in IRTRecPort; the file path is
     * the key that ties an upload to its cancel and progress calls.
     */
    void uploadRecRecord(String filePath, String url);

    void cancelRecUpload(String filePath);

    String getRecUploadProgress(String filePath);

    /**
     * State, last duration and last file size all come back as Strings, as in IRTRecPort.
     */
    String getRecRecordState();

    String getRecLastVideoDuration();

    String getRecLastVideoFileSize();
    /**
     * Takes ten strings, as IRTCollectionPort.collectGameBehaviour does, but names and orders them
     * differently, so callers must match arguments by position.
     */
    RTEvent collectGameBehaviour(final String from, final String event, final String result, final String chapter, final String msg, final String gameVersion, final String version, final String conten, final String productId, final String error);
    /**
     * Same parameter order as IRTCollectionPort.collectEvent: from, event, result, msg, productId,
     * chapter.
     */
    RTEvent collectEvent(final String from, final String event, final String result, final String msg, final String productId, final String chapter);

    RTEvent collectApplication(final String event);

    RTEvent sendGoodsInfo(String s);

    RTEvent startNoticeCafe();

    RTEvent openCafeForum();

    /**
     * networkError, collectGameStart and collectGameDownload keep IRTCollectionPort's parameter
     * lists unchanged.
     */
    RTEvent networkError(final String errorCode, final String reason, final String version);

    RTEvent collectGameStart(final String appName, final String event, final String status, final String userID, final String errCode, final String platform);

    RTEvent collectGameDownload(final String indexs, final String event, final String status, final String userID, final String errCode, final String version,final String nonsense);

    /**
     * Takes one String, while IRTCollectionPort.reportEventToGam takes an int index and a String.
     */
    RTEvent reportEventToGam(String data);
    /**
     * The four statistics methods take the same info objects as IRTStatisticsPort.
     */
    RTEvent statisticsRegister(RegisterInfo registerInfo);
    RTEvent statisticsLogin(LoginInfo info);

    RTEvent statisticsTransaction(TransactionInfo info);

    RTEvent statisticsDownload(DownloadInfo info);

    /**
     * Returns void, so no RTEvent comes back for this call.
     */
    void getAwardOfflineRoleList();

    RTEvent gameLoginInfo(String data);

    RTEvent gameUpdate(String s);

    /**************************************多方统计*********************************************************************/
    RTEvent doPartyLogin(String s);
    RTEvent doPartyRegister(String s);
    RTEvent doPartyLevel(String s);
    /**
     * Names its strings a, b and c, where IRTPartyPort.doPartyBuy names them creditGid, price and
     * remark.
     */
    RTEvent doPartyBuy(String a, String b, String c);
    RTEvent doPartyCustomParam(String key, String value);
    RTEvent doPartyCustomEvent(String a, String b);
    RTEvent doPartySetGooglePlayAdId(String a, boolean alter);

    /**
     * This method and the doParty methods above match IRTPartyPort, which declares the same eight
     * as void.
     */
    RTEvent doPartyDisableAdOptimize();
}
