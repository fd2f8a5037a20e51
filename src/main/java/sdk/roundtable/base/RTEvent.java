/*
 * Gathers the SDK requests behind one enum singleton that implements IRTEventPort and turns each
 * request into a command object. Every method that returns RTEvent only builds its command, stores
 * it in the single shared field and returns the same instance, so a caller chains the calls, as in
 * RTEvent.INSTANCE.logout().exec(), and the work runs in exec(). Methods that return Resources, a
 * theme, a system service, a String or a boolean run their command at once and leave the stored
 * one alone. The recording, domain check and offline award list calls go straight to static
 * helpers instead. All builders share one field, so each build must reach its exec() before the
 * next build replaces it.
 */
package sdk.roundtable.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.port.function.IRTEventPort;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.AwardCommand;
import sdk.roundtable.command.NetworkCommand;
import sdk.roundtable.command.RecCommand;
import sdk.roundtable.command.application.AppOnConfigurationChangedCommand;
import sdk.roundtable.command.application.AttachBaseContextCommand;
import sdk.roundtable.command.application.GetResourcesCommand;
import sdk.roundtable.command.application.GetSystemServiceCommand;
import sdk.roundtable.command.application.GetThemeCommand;
import sdk.roundtable.command.application.InitApplicationCommand;
import sdk.roundtable.command.application.OnLowMemoryCommand;
import sdk.roundtable.command.application.OnTerminateCommand;
import sdk.roundtable.command.application.OnTrimMemoryCommand;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.command.bind.BindVerificationCodeCommand;
import sdk.roundtable.command.bind.SendBindPhoneNumCommand;
import sdk.roundtable.command.bind.SendUnbindPhoneCodeCommand;
import sdk.roundtable.command.bind.UnBindVerificationCodeCommand;
import sdk.roundtable.command.collection.CollectApplicationCommand;
import sdk.roundtable.command.collection.CollectEventCommand;
import sdk.roundtable.command.collection.CollectGameBehaviourCommand;
import sdk.roundtable.command.collection.CollectGameDownloadCommand;
import sdk.roundtable.command.collection.CollectGameStartCommand;
import sdk.roundtable.command.collection.NetworkErrorCommand;
import sdk.roundtable.command.collection.ReportEventToGamCommand;
import sdk.roundtable.command.common.AfterLoginRequestCommand;
import sdk.roundtable.command.common.AfterRechargeRequestCommand;
import sdk.roundtable.command.common.BeforeLoginRequestCommand;
import sdk.roundtable.command.common.BeforeRechargeRequestCommand;
import sdk.roundtable.command.common.ChangeCertificationStateCommand;
import sdk.roundtable.command.common.CloseSplashCommand;
import sdk.roundtable.command.common.DismissSplashCommand;
import sdk.roundtable.command.common.ExitGameCommand;
import sdk.roundtable.command.common.GameLoginFinishCommand;
import sdk.roundtable.command.common.InitLuaProxyCommand;
import sdk.roundtable.command.common.InitPluginsCommand;
import sdk.roundtable.command.common.InitPluginsLuaCommand;
import sdk.roundtable.command.common.InviteCommand;
import sdk.roundtable.command.common.LoginCommand;
import sdk.roundtable.command.common.LoginExtraCommand;
import sdk.roundtable.command.common.LogoutCommand;
import sdk.roundtable.command.common.OmitRechargeCommand;
import sdk.roundtable.command.common.OnCreateCommand;
import sdk.roundtable.command.common.OpenCertificationViewCommand;
import sdk.roundtable.command.common.OpenSplashCommand;
import sdk.roundtable.command.common.OpenTouristChangeViewCommand;
import sdk.roundtable.command.common.PayCommand;
import sdk.roundtable.command.common.RechargeFinishCommand;
import sdk.roundtable.command.common.RegisterBatteryCommand;
import sdk.roundtable.command.common.SdkAccountRegisterCommand;
import sdk.roundtable.command.common.SdkTryChangeCommand;
import sdk.roundtable.command.common.SetExtendCommand;
import sdk.roundtable.command.common.SetLanguageCommand;
import sdk.roundtable.command.common.ShareCommand;
import sdk.roundtable.command.common.ShowAnnouncementCommand;
import sdk.roundtable.command.common.ShowAntiAddictionCommand;
import sdk.roundtable.command.common.ShowRealNameRegister;
import sdk.roundtable.command.common.ShowSplashCommand;
import sdk.roundtable.command.common.ShowUserCenterCommand;
import sdk.roundtable.command.common.SplashCommand;
import sdk.roundtable.command.common.TransactionInitCommand;
import sdk.roundtable.command.common.UpdatePatchCommand;
import sdk.roundtable.command.common.UpdateTokenCommand;
import sdk.roundtable.command.facebook.FBColAccountRegisterCommand;
import sdk.roundtable.command.facebook.FBColLevelCommand;
import sdk.roundtable.command.facebook.FBColRechargeCommand;
import sdk.roundtable.command.facebook.FBInviteFriends;
import sdk.roundtable.command.facebook.FBLevelEventCommand;
import sdk.roundtable.command.facebook.FBLoginCommand;
import sdk.roundtable.command.facebook.FBPurchaseEventCommand;
import sdk.roundtable.command.facebook.FBShareCommand;
import sdk.roundtable.command.facebook.RequestFbFriendListCommand;
import sdk.roundtable.command.foreign.ActiveInviteCommand;
import sdk.roundtable.command.foreign.AnalyticsAction;
import sdk.roundtable.command.foreign.BindCommand;
import sdk.roundtable.command.foreign.CheckObbCommand;
import sdk.roundtable.command.foreign.CheckfailedOrderCommand;
import sdk.roundtable.command.foreign.CsHelpCommand;
import sdk.roundtable.command.foreign.GetAwardCommand;
import sdk.roundtable.command.foreign.GetAwardInfoCommand;
import sdk.roundtable.command.foreign.GetInviteinfoCommand;
import sdk.roundtable.command.foreign.IncrementAchievementCommand;
import sdk.roundtable.command.foreign.IsTestDebugCommand;
import sdk.roundtable.command.foreign.OpenAchievementsCommand;
import sdk.roundtable.command.foreign.OpenUrlCommand;
import sdk.roundtable.command.foreign.ReplaceBindingCommand;
import sdk.roundtable.command.foreign.SendLeaderboardScoreCommand;
import sdk.roundtable.command.foreign.SetInviteHostCommand;
import sdk.roundtable.command.foreign.ShowAccountBindCommand;
import sdk.roundtable.command.foreign.ShowLeaderboardCommand;
import sdk.roundtable.command.foreign.StartNoticeCafeCommand;
import sdk.roundtable.command.foreign.TakeAwardCommand;
import sdk.roundtable.command.foreign.TryChangeCommand;
import sdk.roundtable.command.foreign.TryLoginCommand;
import sdk.roundtable.command.foreign.UnbindCommand;
import sdk.roundtable.command.foreign.UnbindallCommand;
import sdk.roundtable.command.foreign.UnlockAchievementCommand;
import sdk.roundtable.command.foreign.UpdateFbloginCommand;
import sdk.roundtable.command.foreign.UpdateScoreCommand;
import sdk.roundtable.command.foreign.appflyer.GetUnigueIdCommand;
import sdk.roundtable.command.foreign.appflyer.TrackCompleteRegistrationCommand;
import sdk.roundtable.command.foreign.appflyer.TrackLevelEventCommand;
import sdk.roundtable.command.foreign.appflyer.TrackLoginEventCommand;
import sdk.roundtable.command.foreign.appflyer.TrackPurchaseEventCommand;
import sdk.roundtable.command.foreign.appflyer.TrackSelfDefineCommand;
import sdk.roundtable.command.foreign.appflyer.TrackUpdateCommand;
import sdk.roundtable.command.foreign.appflyer.TrackUpdateServerUninstallTokenCommand;
import sdk.roundtable.command.foreign.jp.BindLeadCodeCommand;
import sdk.roundtable.command.foreign.jp.FindLeadCodeCommand;
import sdk.roundtable.command.foreign.jp.JPLoginCommand;
import sdk.roundtable.command.foreign.jp.SendEmailCommand;
import sdk.roundtable.command.foreign.kr.CancelQuit;
import sdk.roundtable.command.foreign.kr.GameLoginInfoCommand;
import sdk.roundtable.command.foreign.kr.GameUpdateCommand;
import sdk.roundtable.command.foreign.kr.GoEvaluateCommand;
import sdk.roundtable.command.foreign.kr.InviteEventCommand;
import sdk.roundtable.command.foreign.kr.KakaoLoggedInCommand;
import sdk.roundtable.command.foreign.kr.KakaoPlayerIdCommand;
import sdk.roundtable.command.foreign.kr.KrDaqCommand;
import sdk.roundtable.command.foreign.kr.KrFbEventCommand;
import sdk.roundtable.command.foreign.kr.KrKakaoInviteCommand;
import sdk.roundtable.command.foreign.kr.KrShareCommand;
import sdk.roundtable.command.foreign.kr.KrShowAllowMessageSettingViewCommand;
import sdk.roundtable.command.foreign.kr.NaverBindCommand;
import sdk.roundtable.command.foreign.kr.NaverPostArticleCommand;
import sdk.roundtable.command.foreign.kr.OpenCafeForumCommand;
import sdk.roundtable.command.foreign.kr.QueryNaverBindStatusCommand;
import sdk.roundtable.command.foreign.kr.QuitAppCommand;
import sdk.roundtable.command.foreign.kr.RequestKakaoGameFriendslistCommand;
import sdk.roundtable.command.foreign.kr.RequestKakaoInviteFriendsListCommand;
import sdk.roundtable.command.foreign.kr.SendGoodsInfoCommand;
import sdk.roundtable.command.foreign.kr.SendKakaoGameMsgCommand;
import sdk.roundtable.command.foreign.kr.SendToClipboardCommand;
import sdk.roundtable.command.foreign.party.DoBuyCommand;
import sdk.roundtable.command.foreign.party.DoCustomEventCommand;
import sdk.roundtable.command.foreign.party.DoCustomParamCommand;
import sdk.roundtable.command.foreign.party.DoDisableAdOptimizeCommand;
import sdk.roundtable.command.foreign.party.DoLevelCommand;
import sdk.roundtable.command.foreign.party.DoLoginCommand;
import sdk.roundtable.command.foreign.party.DoRegisterCommand;
import sdk.roundtable.command.foreign.party.DoSetGooglePlayAdIdCommand;
import sdk.roundtable.command.image.OpenMultiPickerCommand;
import sdk.roundtable.command.image.OpenPickCommand;
import sdk.roundtable.command.permission.CheckPermissionCommand;
import sdk.roundtable.command.permission.HasSelfPermissionsCommand;
import sdk.roundtable.command.statistics.StatisticCommand;
import sdk.roundtable.command.statistics.StatisticsDownloadCommand;
import sdk.roundtable.command.statistics.StatisticsLoginCommand;
import sdk.roundtable.command.statistics.StatisticsRegisterCommand;
import sdk.roundtable.command.statistics.StatisticsTransactionCommand;
import sdk.roundtable.command.twitter.TwitterLoginCommand;
import sdk.roundtable.command.twitter.TwitterShareCommand;
import sdk.roundtable.command.voice.VoiceDownloadCommand;
import sdk.roundtable.command.voice.VoicePlayCommand;
import sdk.roundtable.command.voice.VoicePlayStopCommand;
import sdk.roundtable.command.voice.VoiceRecordStartCommand;
import sdk.roundtable.command.voice.VoiceRecordStopCommand;
import sdk.roundtable.command.voice.VoiceTranslateCommand;
import sdk.roundtable.command.voice.VoiceUploadCommand;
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
 * The enum has a single constant, so the JVM creates exactly one instance. All callers therefore
 * reach the same command slot through INSTANCE, with no constructor or factory involved.
 */
public enum RTEvent implements IRTEventPort {
    INSTANCE;

    /**
     * Holds only the command from the latest builder call, because each builder overwrites it and
     * only the last one before exec() runs. It starts null, and exec() never resets it.
     */
    private Command command = null;

    //把命令进行save，调用exec时才执行
    @Override
    public RTEvent initApplication(Application application) {
        // The initialisation work happens only once exec() follows, as in
        // initApplication(app).exec(). A builder called in between would replace this command
        // before it runs.
        command = new InitApplicationCommand(application);
        return this;
    }

    @Override
    public RTEvent applicationOnConfigurationChanged(Application application, Configuration newConfig) {
        // The new Configuration goes into the command exactly as received from the caller. Nothing
        // here compares it with a previous configuration.
        command = new AppOnConfigurationChangedCommand(application, newConfig);
        return this;
    }

    @Override
    public RTEvent attachBaseContext(Application application, Context base) {
        // Both the application and the base context are kept in the command. Any null check is
        // left to the command, since none is made here.
        command = new AttachBaseContextCommand(application, base);
        return this;
    }

    @Override
    public RTEvent onLowMemory(Application application) {
        // Builds a command that holds only the application. Like every lifecycle builder here, it
        // has no effect until exec() is called.
        command = new OnLowMemoryCommand(application);
        return this;
    }

    @Override
    public RTEvent onTerminate(Application application) {
        // Follows the same pattern as onLowMemory: the application reference sits in the command,
        // and the next builder replaces it if exec() is not called first.
        command = new OnTerminateCommand(application);
        return this;
    }

    @Override
    public RTEvent onTrimMemory(Application application, int level) {
        // The trim level int is passed through untouched, with no range check here. Whatever value
        // the caller got, such as a ComponentCallbacks2 TRIM_MEMORY constant, reaches the command
        // as is.
        command = new OnTrimMemoryCommand(application, level);

        return this;
    }

    @Override
    public Resources getResources(Application application) {
        // Unlike the builders, this runs its command at once and returns the Resources directly.
        // The stored command field is not touched, so a command built before this call still runs
        // on the next exec().
        return new GetResourcesCommand(application).exec();
    }

    @Override
    public Resources.Theme getTheme(Application application) {
        // Also runs immediately, and the Theme comes straight from the command's exec(). Any
        // command waiting in the field stays in place.
        return new GetThemeCommand(application).exec();
    }

    @Override
    public Object getSystemService(Application application, String str) {
        // The service name goes to the command unchanged, and the result comes back as a plain
        // Object. The caller must cast it to the service type it asked for.
        return new GetSystemServiceCommand(application, str).exec();
    }

    @Override
    public RTEvent onCreate() {
        // Takes no arguments, so the command has to gather anything it needs by itself. This call
        // only replaces the stored command.
        command = new OnCreateCommand();
        return this;
    }

    @Override
    public RTEvent initPluginsLua(String pluginId, Params params) {
        // Handles a single plugin id, while initPlugins below takes an array. Both hand the
        // caller's Params object on to their command.
        command = new InitPluginsLuaCommand(pluginId, params);
        return this;
    }

    @Override
    public RTEvent initPlugins(String[] pluginIds, Params params) {
        // Takes an array of plugin ids together with Params. An empty array is passed on as is,
        // because this method does no length check.
        command = new InitPluginsCommand(pluginIds, params);
        return this;
    }

    @Override
    public RTEvent initLuaProxy(String[] pluginIds) {
        // Receives only the plugin id array and no Params, unlike the two plugin initialisers
        // above.
        command = new InitLuaProxyCommand(pluginIds);
        return this;
    }

    @Override
    public RTEvent login(String pluginId) {
        // This one-argument login builds LoginCommand, while the two-String overload further down
        // builds JPLoginCommand. The number of arguments alone decides which command class runs.
        command = new LoginCommand(pluginId);
        return this;
    }

    @Override
    public RTEvent sdkAccountRegister(AccountInfo accountInfo) {
        // The AccountInfo object goes to the command whole, and this method reads none of its
        // fields.
        command = new SdkAccountRegisterCommand(accountInfo);
        return this;
    }

    @Override
    public RTEvent loginExtra() {
        command = new LoginExtraCommand();
        return this;
    }

    @Override
    public RTEvent beforeLoginRequest() {
        // Takes no input. It is paired by name with afterLoginRequest, but this class enforces no
        // order between the two.
        command = new BeforeLoginRequestCommand();
        return this;
    }

    @Override
    public RTEvent afterLoginRequest(String json) {
        // The json text is passed on as a String with no parsing here. Malformed text can only be
        // noticed inside the command.
        command = new AfterLoginRequestCommand(json);
        return this;
    }

    @Override
    public RTEvent transactionInit(String pluginId) {
        command = new TransactionInitCommand();
        return this;
    }

    @Override
    public RTEvent pay(String pluginId, String role, String goodsId, String ratio, String callbackUrl, String dataSign, String extraInfo) {
        // All seven arguments are Strings and reach the constructor in the order they arrive. The
        // compiler cannot catch two swapped String parameters, so any change to either signature
        // must keep the two orders aligned.
        command = new PayCommand(pluginId, role, goodsId, ratio, callbackUrl, dataSign, extraInfo);
        return this;
    }

    @Override
    public RTEvent rechargeFinish(PurchaseInfo purchaseInfo) {
        // PurchaseInfo is passed whole, and this method does not inspect it.
        command = new RechargeFinishCommand(purchaseInfo);
        return this;
    }

    @Override
    public RTEvent omitRecharge(String pluginId, String role, String goodsId, String ratio, String callbackUrl, String dataSign, String extraInfo) {
        // Uses the exact seven-String signature and argument order of pay but builds
        // OmitRechargeCommand. The two methods differ only in which command runs on exec().
        command = new OmitRechargeCommand(pluginId, role, goodsId, ratio, callbackUrl, dataSign, extraInfo);
        return this;
    }

    @Override
    public RTEvent beforeRechargeRequest() {
        command = new BeforeRechargeRequestCommand();
        return this;
    }

    @Override
    public RTEvent afterRechargeRequest(String json) {
        // Mirrors afterLoginRequest for recharge: the raw json String goes straight to the command
        // unparsed.
        command = new AfterRechargeRequestCommand(json);
        return this;
    }

    @Override
    public RTEvent logout() {
        command = new LogoutCommand();
        return this;
    }

    @Override
    public RTEvent exitGame(ICommonCallBack iCommonCallBack, RTBasePlugin rtBasePlugin) {
        // The constructor takes the plugin first and the callback second, the reverse of this
        // method's parameter order. Their types differ, so a mix-up would fail to compile rather
        // than pass silently.
        command = new ExitGameCommand(rtBasePlugin, iCommonCallBack);
        return this;
    }

    @Override
    public RTEvent gameLoginFinish(String pluginId) {
        command = new GameLoginFinishCommand(pluginId);
        return this;
    }

    @Override
    public RTEvent statistic(Params params) {
        // Forwards the Params bag unchanged to the general statistics command.
        command = new StatisticCommand(params);
        return this;
    }

    @Override
    public RTEvent share(String shareId, String shareType, String content, String path, String videoShareUrl, String imgShareUrl, String callBackUrl, String data) {
        // This is the eight-String share without flags. The overload below adds a List of
        // BJMShareFlag, and both build ShareCommand, with the argument count picking its
        // constructor.
        command = new ShareCommand(shareId, shareType, content, path, videoShareUrl, imgShareUrl, callBackUrl, data);
        return this;
    }

    @Override
    public RTEvent share(String shareId, String shareType, String content, String path, String videoShareUrl, String imgShareUrl, String callBackUrl, String data, List<BJMShareFlag> shareFlags) {
        // Passes the same eight Strings in the same order, plus the flag list. The String order of
        // both overloads must stay identical, because the compiler cannot tell the positions
        // apart.
        command = new ShareCommand(shareId, shareType, content, path, videoShareUrl, imgShareUrl, callBackUrl, data, shareFlags);
        return this;
    }

    @Override
    public RTEvent changeCertificationState(String pluginId) {
        command = new ChangeCertificationStateCommand(pluginId);
        return this;
    }

    @Override
    public RTEvent setExtend(String extend) {
        command = new SetExtendCommand(extend);
        return this;
    }

    @Override
    public RTEvent showUserCenter() {
        command = new ShowUserCenterCommand();
        return this;
    }

    @Override
    public RTEvent showAnnouncement() {
        command = new ShowAnnouncementCommand();
        return this;
    }

    @Override
    public RTEvent showAntiAddiction(String json) {
        command = new ShowAntiAddictionCommand(json);
        return this;
    }

    @Override
    public RTEvent showRealNameRegister(String pluginId) {
        command = new ShowRealNameRegister(pluginId);
        return this;
    }

    @Override
    public RTEvent updateScore(String pluginId, String getScoreType) {
        command = new UpdateScoreCommand(pluginId, getScoreType);
        return this;
    }

    @Override
    public RTEvent startSplashHandler(ICommonCallBack callback, Params params) {
        // Builds SplashCommand, not ShowSplashCommand. This one takes an ICommonCallBack and
        // Params, while showSplash below takes explicit resources and a duration.
        command = new SplashCommand(callback, params);
        return this;
    }

    @Override
    public RTEvent showSplash(Context context, ArrayList<String> resources, float duration, ISplashCallback callback) {
        // The resource name list and the float duration reach the command as given. Nothing here
        // rejects an empty list or a zero or negative duration.
        command = new ShowSplashCommand(context, resources, duration, callback);
        return this;
    }

    @Override
    public RTEvent dismissSplash(String splashName) {
        // Names the splash to dismiss, whereas openSplash and closeSplash below take no name at
        // all.
        command = new DismissSplashCommand(splashName);
        return this;
    }

    @Override
    public RTEvent openSplash() {
        command = new OpenSplashCommand();
        return this;
    }

    @Override
    public RTEvent closeSplash() {
        command = new CloseSplashCommand();
        return this;
    }

    @Override
    public RTEvent showLeaderboard(String leaderboardId) {
        command = new ShowLeaderboardCommand(leaderboardId);
        return this;
    }

    @Override
    public RTEvent sendLeaderboardScore(String leaderboardId, long score) {
        // The score stays a long all the way into the command, so values above the int range are
        // not cut down here.
        command = new SendLeaderboardScoreCommand(leaderboardId, score);
        return this;
    }

    @Override
    public RTEvent tryLogin() {
        command = new TryLoginCommand();
        return this;
    }

    @Override
    public RTEvent unlockAchievement(String achievementId) {
        command = new UnlockAchievementCommand(achievementId);
        return this;
    }

    @Override
    public RTEvent incrementAchievement(String achievementId, int step) {
        // The step is an int passed as received. No check at this layer stops a zero or negative
        // step.
        command = new IncrementAchievementCommand(achievementId, step);
        return this;
    }

    @Override
    public RTEvent openAchievements() {
        command = new OpenAchievementsCommand();
        return this;
    }

    @Override
    public RTEvent csHelp() {
        command = new CsHelpCommand();
        return this;
    }

    @Override
    public RTEvent bind() {
        command = new BindCommand();
        return this;
    }

    @Override
    public RTEvent unbind() {
        command = new UnbindCommand();
        return this;
    }

    @Override
    public RTEvent unbindall() {
        command = new UnbindallCommand();
        return this;
    }

    @Override
    public RTEvent replaceBinding() {
        command = new ReplaceBindingCommand();
        return this;
    }

    @Override
    public RTEvent openUrl(String url) {
        command = new OpenUrlCommand(url);
        return this;
    }

    @Override
    public RTEvent setInviteHost(String provider) {
        command = new SetInviteHostCommand(provider);
        return this;
    }

    @Override
    public RTEvent isTestDebug(boolean flag) {
        // Stores the boolean as given, and only the command decides what true or false changes.
        command = new IsTestDebugCommand(flag);
        return this;
    }

    @Override
    public RTEvent getAward(String role) {
        command = new GetAwardCommand(role);
        return this;
    }

    @Override
    public RTEvent getAwardInfo() {
        command = new GetAwardInfoCommand();
        return this;
    }

    @Override
    public RTEvent activeInvite(String role, String code) {
        command = new ActiveInviteCommand(role, code);
        return this;
    }

    @Override
    public RTEvent getInviteinfo() {
        command = new GetInviteinfoCommand();
        return this;
    }

    @Override
    public RTEvent analyticsAction(String func, String pluginId, String data) {
        // Passes three Strings in the order func, pluginId, data. The class lacks the Command
        // suffix but is stored and run like every other command.
        command = new AnalyticsAction(func, pluginId, data);
        return this;
    }

    @Override
    public RTEvent checkfailedOrder() {
        command = new CheckfailedOrderCommand();
        return this;
    }

    @Override
    public RTEvent startNoticeCafe() {
        command = new StartNoticeCafeCommand();
        return this;
    }

    @Override
    public RTEvent openCertificationView(Context context, String pluginId) {
        // Unlike most builders, this takes a Context from the caller, and the command holds it
        // until exec() runs.
        command = new OpenCertificationViewCommand(context, pluginId);
        return this;
    }

    @Override
    public RTEvent openTouristChangeView(Context context, String params) {
        command = new OpenTouristChangeViewCommand(context, params);
        return this;
    }

    @Override
    public RTEvent showAccountBind() {
        command = new ShowAccountBindCommand();
        return this;
    }

    @Override
    public RTEvent voiceDownload(String url, String path, IRTVoicePort.IVoiceRecordDownloadCallBack callBack) {
        // The download callback lives inside the command, so any call back comes from the command
        // and not from this class.
        command = new VoiceDownloadCommand(url, path, callBack);
        return this;
    }

    @Override
    public RTEvent voicePlay(String path, IRTVoicePort.IVoicePlayCallBack callBack) {
        // The path and the playback callback go to the command. Stopping playback is a separate
        // builder, voicePlayStop, which takes no arguments.
        command = new VoicePlayCommand(path, callBack);
        return this;
    }

    @Override
    public RTEvent voiceRecordStart(String params, IRTVoicePort.IVoiceRecordCallBack callBack) {
        // Takes a params String and a callback. The matching stop builder, voiceRecordStop, takes
        // no arguments.
        command = new VoiceRecordStartCommand(params, callBack);
        return this;
    }

    @Override
    public RTEvent voiceRecordStop() {
        command = new VoiceRecordStopCommand();
        return this;
    }

    @Override
    public RTEvent voiceTranslate(String url, IRTVoicePort.IVoiceTranslateCallBack callBack) {
        command = new VoiceTranslateCommand(url, callBack);
        return this;
    }

    @Override
    public RTEvent voiceUpload(String params, IRTVoicePort.IVoiceRecordUploadCallBack callBack) {
        // The upload uses its own callback type from IRTVoicePort, separate from the record,
        // download, play and translate callbacks.
        command = new VoiceUploadCommand(params, callBack);
        return this;

    }

    @Override
    public RTEvent voicePlayStop() {
        command = new VoicePlayStopCommand();
        return this;

    }

    @Override
    public RTEvent networkError(String url, String params, String error) {
        // The url, params and error text are passed as Strings in that order into the collection
        // command.
        command = new NetworkErrorCommand(url, params, error);
        return this;
    }

    @Override
    public RTEvent fbLogin() {
        command = new FBLoginCommand();
        return this;
    }

    @Override
    public RTEvent inviteFbFriends(String inviteInfo, String pluginId) {
        command = new FBInviteFriends(inviteInfo, pluginId);
        return this;
    }

    @Override
    public RTEvent requestFbFriendList() {
        command = new RequestFbFriendListCommand();
        return this;
    }

    @Override
    public RTEvent collectGameBehaviour(String serverId, String roleId, String roleLevel, String transactionType, String transactionValue, String vipLevel, String vipPointValue, String transactionId, String remark, String event) {
        // Passes ten Strings in a fixed order, from serverId through event. Each position must
        // match the constructor exactly, since the compiler cannot tell them apart.
        command = new CollectGameBehaviourCommand(serverId, roleId, roleLevel, transactionType, transactionValue, vipLevel, vipPointValue, transactionId, remark, event);
        return this;
    }

    @Override
    public RTEvent collectGameDownload(String channelId, String package_name, String time, String extra, String level, String type, String role) {
        // The order channelId, package_name, time, extra, level, type, role must match the
        // constructor's, for the same all-String reason.
        command = new CollectGameDownloadCommand(channelId, package_name, time, extra, level, type, role);
        return this;
    }

    @Override
    public RTEvent collectGameStart(String channelId, String package_name, String time, String extra, String deviceType, String extraInfo) {
        // Shares its first four parameters with collectGameDownload but ends with deviceType and
        // extraInfo instead of level, type and role.
        command = new CollectGameStartCommand(channelId, package_name, time, extra, deviceType, extraInfo);
        return this;
    }

    @Override
    public RTEvent collectApplication(String data) {
        command = new CollectApplicationCommand(data);
        return this;
    }

    @Override
    public RTEvent collectEvent(String event, String eventName, String eventValue, String area, String tag, String extraInfo) {
        command = new CollectEventCommand(event, eventName, eventValue, area, tag, extraInfo);
        return this;
    }

    @Override
    public RTEvent updatePatch() {
        command = new UpdatePatchCommand();
        return this;
    }

    @Override
    public RTEvent invite(String pluginId, String shareParam, String state, String shortLink, String inviteIcon, String inviteTitle, String inviteMessage, String localIcon) {
        // Eight Strings pass straight through in order, with localIcon last.
        command = new InviteCommand(pluginId, shareParam, state, shortLink, inviteIcon, inviteTitle, inviteMessage, localIcon);
        return this;
    }

    @Override
    public RTEvent twitterLogin() {
        command = new TwitterLoginCommand();
        return this;
    }

    @Override
    public RTEvent twitterShare(String tagline) {
        command = new TwitterShareCommand(tagline);
        return this;
    }

    @Override
    public RTEvent fbShare(String content, String localImgPath, String shareUrl) {
        command = new FBShareCommand(content, localImgPath, shareUrl);
        return this;
    }

    @Override
    public RTEvent login(String tpl, String table) {
        // This two-String overload of login stores JPLoginCommand. A caller passing two Strings
        // never reaches LoginCommand.
        command = new JPLoginCommand(tpl, table);
        return this;
    }

    @Override
    public RTEvent bindLeadCode(String friendCode, String targetId) {
        command = new BindLeadCodeCommand(friendCode, targetId);
        return this;
    }

    @Override
    public RTEvent findLeadCode() {
        command = new FindLeadCodeCommand();
        return this;
    }

    @Override
    public RTEvent sendEmail(String targetId) {
        command = new SendEmailCommand(targetId);
        return this;
    }

    @Override
    public RTEvent checkObb(IObbCallback iObbCallback) {
        // The method returns this rather than a result, so any outcome of the check can only reach
        // the caller through the IObbCallback.
        command = new CheckObbCommand(iObbCallback);
        return this;
    }

    @Override
    public RTEvent reportEventToGam(String event) {
        command = new ReportEventToGamCommand(event);
        return this;
    }

    @Override
    public RTEvent checkPermission(String[] permission, IRequestPermissionCallback callback) {
        // This is the first of three checkPermission overloads, and each one builds
        // CheckPermissionCommand. This one passes a raw permission string array followed by the
        // callback.
        command = new CheckPermissionCommand(permission, callback);
        return this;
    }

    @Override
    public RTEvent checkPermission(PermissionGuideEnum permissionGuideEnum, IRequestPermissionCallback callback) {
        // Uses a PermissionGuideEnum instead of a string array, and the callback again goes
        // second.
        command = new CheckPermissionCommand(permissionGuideEnum, callback);
        return this;

    }

    @Override
    public RTEvent checkPermission(String appName, String[] permission, IRequestPermissionCallback callback) {
        // Here the constructor gets the callback first, then appName and the permissions, unlike
        // the method's order. That type order is what lets this call match its own constructor
        // rather than the two-argument ones.
        command = new CheckPermissionCommand(callback, appName, permission);
        return this;
    }

    @Override
    public RTEvent registerBattery() {
        command = new RegisterBatteryCommand();
        return this;
    }

    @Override
    public RTEvent trackLevelEvent(String level) {
        command = new TrackLevelEventCommand(level);
        return this;
    }

    @Override
    public RTEvent trackPurchaseEvent(String extra, Object recharge, Object pay, Object callback) {
        // The recharge, pay and callback parameters are typed as Object, so nothing here checks
        // what they hold. Only the command decides how to read them.
        command = new TrackPurchaseEventCommand(extra, recharge, pay, callback);
        return this;
    }

    @Override
    public RTEvent trackCompleteRegistration() {
        command = new TrackCompleteRegistrationCommand();
        return this;
    }

    @Override
    public RTEvent trackUpdate(String serverId) {
        command = new TrackUpdateCommand(serverId);
        return this;
    }

    @Override
    public RTEvent trackSelfDefine(String event) {
        command = new TrackSelfDefineCommand(event);
        return this;
    }

    @Override
    public RTEvent trackUpdateServerUninstallToken(String token) {
        command = new TrackUpdateServerUninstallTokenCommand(token);
        // The uninstall token String is stored in the command without any check.
        return this;
    }

    @Override
    public String getUnigueId() {
        // Runs at once and returns the String from the command, leaving the stored command as it
        // was.
        return new GetUnigueIdCommand().exec();
    }

    @Override
    public RTEvent trackLoginEvent() {
        command = new TrackLoginEventCommand();
        return this;
    }

    @Override
    public RTEvent fbLevelEvent(String roleLevel) {
        command = new FBLevelEventCommand(roleLevel);
        return this;
    }

    @Override
    public RTEvent fbPurchaseEvent(String role) {
        command = new FBPurchaseEventCommand(role);
        return this;
    }

    @Override
    public RTEvent doPartyRegister(String roleId) {
        command = new DoRegisterCommand(roleId);
        return this;
    }

    @Override
    public RTEvent doPartyBuy(String roleId, String skuId, String currency) {
        command = new DoBuyCommand(roleId, skuId, currency);
        return this;
    }

    @Override
    public RTEvent doPartyCustomEvent(String eventName, String value) {
        command = new DoCustomEventCommand(eventName, value);
        return this;
    }

    @Override
    public RTEvent doPartyCustomParam(String key, String value) {
        command = new DoCustomParamCommand(key, value);
        return this;
    }

    @Override
    public RTEvent doPartyDisableAdOptimize() {
        command = new DoDisableAdOptimizeCommand();
        return this;
    }

    @Override
    public RTEvent doPartyLevel(String roleId) {
        command = new DoLevelCommand(roleId);
        return this;
    }

    @Override
    public RTEvent doPartyLogin(String roleId) {
        command = new DoLoginCommand(roleId);
        return this;
    }

    @Override
    public RTEvent doPartySetGooglePlayAdId(String googlePlayAdId, boolean optout) {
        command = new DoSetGooglePlayAdIdCommand(googlePlayAdId, optout);
        return this;
    }

    @Override
    public void startRecRecord(String value, String waterText) {
         // The recording calls bypass the command slot and go straight to RecCommand's static
         // methods. They run immediately, so exec() is neither needed nor affected.
         RecCommand.startRecRecord(value, waterText);
    }

    @Override
    public void stopRecRecord() {
        RecCommand.stopRecRecord();
    }

    @Override
    public String getRecRecordState() {
        // Returns the state String that RecCommand reports at the moment of the call.
        return RecCommand.getRecRecordState();
    }

    @Override
    public String getRecLastVideoDuration() {
        return RecCommand.getRecLastVideoDuration();
    }

    @Override
    public String getRecLastVideoFileSize() {
        return RecCommand.getRecLastVideoFileSize();
    }

    @Override
    public void cancelRecUpload(String fileName) {
        RecCommand.cancelRecUpload(fileName);
    }

    @Override
    public void uploadRecRecord(String facebookToken, String location) {
        RecCommand.uploadRecRecord(facebookToken, location);
    }

    @Override
    public String getRecUploadProgress(String fileName) {
        // Progress is looked up by file name and returned as the String that RecCommand gives
        // back.
        return RecCommand.getRecUploadProgress(fileName);
    }

    @Override
    public RTEvent gameLoginInfo(String info) {
        command = new GameLoginInfoCommand(info);
        return this;
    }

    @Override
    public RTEvent gameUpdate(String roleId) {
        command = new GameUpdateCommand(roleId);
        return this;
    }

    @Override
    public RTEvent krShare(String type, String channel, String content) {
        command = new KrShareCommand(type, channel, content);
        return this;
    }

    @Override
    public RTEvent sendToClipboard(String content) {
        command = new SendToClipboardCommand(content);
        return this;
    }

    @Override
    public RTEvent sendGoodsInfo(String callback) {
        command = new SendGoodsInfoCommand(callback);
        return this;
    }

    @Override
    public RTEvent inviteEvent(String callback, String info) {
        command = new InviteEventCommand(callback, info);
        return this;
    }

    @Override
    public RTEvent krFbEvent(String type, String info) {
        command = new KrFbEventCommand(type, info);
        return this;
    }

    @Override
    public RTEvent krKakaoInvite(String info) {
        command = new KrKakaoInviteCommand(info);
        return this;
    }

    @Override
    public RTEvent sendKakaoGameMsg(String info) {
        command = new SendKakaoGameMsgCommand(info);
        return this;
    }

    @Override
    public RTEvent krDaq(String key, String value) {
        command = new KrDaqCommand(key, value);
        return this;
    }

    @Override
    public RTEvent cancelQuit() {
        command = new CancelQuit();
        return this;
    }

    @Override
    public RTEvent quitApp() {
        command = new QuitAppCommand();
        return this;
    }

    @Override
    public RTEvent requestKakaoInviteFriendsList() {
        command = new RequestKakaoInviteFriendsListCommand();
        return this;
    }

    @Override
    public RTEvent requestKakaoGameFriendslist() {
        command = new RequestKakaoGameFriendslistCommand();
        return this;
    }

    @Override
    public RTEvent krShowAllowMessageSettingView() {
        command = new KrShowAllowMessageSettingViewCommand();
        return this;
    }

    @Override
    public RTEvent goEvaluate() {
        command = new GoEvaluateCommand();
        return this;
    }

    @Override
    public RTEvent kakaoPlayerId() {
        command = new KakaoPlayerIdCommand();
        return this;
    }

    @Override
    public RTEvent kakaoLoggedIn() {
        command = new KakaoLoggedInCommand();
        return this;
    }

    @Override
    public RTEvent openPicker(JSONObject json, ICommonCallBack callBack) {
        // The JSONObject here is the com.alibaba.fastjson type.
        command = new OpenPickCommand(json, callBack);
        return this;
    }

    @Override
    public RTEvent openMultiPicker(String type, String callbackUrl, boolean edit, String tag, ICommonCallBack callBack) {
        // Five arguments go to the command in the same order: two Strings, the boolean edit flag,
        // a tag and the callback.
        command = new OpenMultiPickerCommand(type, callbackUrl, edit, tag, callBack);
        return this;
    }

    @Override
    public RTEvent statisticsDownload(DownloadInfo downloadInfo) {
        // This and the next three statistics builders each take one entity object and store the
        // matching command. None of them reads the entity here.
        command = new StatisticsDownloadCommand(downloadInfo);
        return this;
    }

    @Override
    public RTEvent statisticsLogin(LoginInfo loginInfo) {
        command = new StatisticsLoginCommand(loginInfo);
        return this;
    }

    @Override
    public RTEvent statisticsRegister(RegisterInfo registerInfo) {
        command = new StatisticsRegisterCommand(registerInfo);
        return this;
    }

    @Override
    public RTEvent statisticsTransaction(TransactionInfo transactionInfo) {
        command = new StatisticsTransactionCommand(transactionInfo);
        return this;
    }

    @Override
    public void checkDomain(String host) {
        // Calls NetworkCommand.checkDomain straight away and returns nothing, so the stored
        // command stays as it was.
        NetworkCommand.checkDomain(host);
    }

    @Override
    public RTEvent setLanguage(String language) {

        // The language String reaches the command as given, and an empty or unknown value is not
        // filtered here.
        command = new SetLanguageCommand(language);
        return this;
    }

    @Override
    public RTEvent takeAward(String json) {
        command = new TakeAwardCommand(json);
        return this;
    }

    @Override
    public void getAwardOfflineRoleList() {
        // Calls AwardCommand's static method directly, so it runs at once without exec() and
        // without touching the stored command.
        AwardCommand.getAwardOfflineRoleList();
    }

    @Override
    public RTEvent sendBindPhoneNum(String json) {
        command = new SendBindPhoneNumCommand(json);
        return this;
    }

    @Override
    public RTEvent bindVerificationCode(String json) {
        command = new BindVerificationCodeCommand(json);
        return this;
    }

    @Override
    public RTEvent sendUnbindPhoneCode() {
        command = new SendUnbindPhoneCodeCommand();
        return this;
    }

    @Override
    public RTEvent unBindVerificationCode(String code) {
        command = new UnBindVerificationCodeCommand(code);
        return this;
    }

    @Override
    public boolean hasSelfPermissions(String[] permissions) {
        // Runs immediately and returns the boolean without replacing the stored command. A check
        // made between a build and its exec() leaves that build in place.
        return new HasSelfPermissionsCommand(permissions).exec();
    }

    @Override
    public RTEvent updateFblogin() {
        command = new UpdateFbloginCommand();
        return this;
    }

    @Override
    public RTEvent tryChange() {
        command = new TryChangeCommand();
        return this;
    }

    @Override
    public RTEvent fbColAccountRegister(FBInfo fbInfo) {
        command = new FBColAccountRegisterCommand(fbInfo);
        return this;
    }

    @Override
    public RTEvent fbColLevel(FBInfo fbInfo) {
        command = new FBColLevelCommand(fbInfo);
        return this;
    }

    @Override
    public RTEvent fbColRecharge(FBInfo fbInfo) {
        command = new FBColRechargeCommand(fbInfo);
        return this;
    }

    @Override
    public RTEvent updateToken(String pluginId) {
        command = new UpdateTokenCommand(pluginId);
        return this;
    }

    @Override
    public RTEvent openCafeForum() {
        command = new OpenCafeForumCommand();
        return this;
    }

    @Override
    public RTEvent naverBind() {
        command = new NaverBindCommand();
        return this;
    }

    @Override
    public RTEvent naverPostArticle(String accessToken) {
        command = new NaverPostArticleCommand(accessToken);
        return this;
    }

    @Override
    public RTEvent queryNaverBindStatus() {
        command = new QueryNaverBindStatusCommand();
        return this;
    }

    @Override
    public RTEvent sdkTryChange(TryChangeInfo tryChangeInfo) {
        // The TryChangeInfo goes into the command whole, unlike tryChange above, which takes no
        // arguments.
        command = new SdkTryChangeCommand(tryChangeInfo);
        return this;
    }

    /**
     * Runs whatever the latest builder stored. If no builder has been called yet, command is null
     * and this throws NullPointerException.
     */
    public void exec(){
        // The field is not cleared after running, so a second exec() without a new build repeats
        // the same command. If two builders ran back to back, only the second one runs here.
        command.exec();
    }
}
