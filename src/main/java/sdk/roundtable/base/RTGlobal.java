/*
 * Holds the SDK's process-wide state in a single enum instance. This state covers project, game
 * and payment info, login and init flags, the loaded plugins, a class map read through Util, the
 * current Activity or Context, and the callback objects registered by callers. init(Context) must
 * run before anything reads gameInfo, projectInfo or payInfo, because the constructor leaves them
 * null and getOprID dereferences gameInfo directly. Plugins enter through putPlugin, which fills
 * both a name-keyed map and an insertion-ordered list. RTLifeCycle walks that map to forward
 * Activity events, and most other members are plain setters and getters over shared fields.
 */
package sdk.roundtable.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.entity.GameInfo;
import sdk.roundtable.entity.PayInfo;
import sdk.roundtable.entity.ProjectInfo;
import sdk.roundtable.listener.IAwardCallback;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IForeignCallback;
import sdk.roundtable.listener.IFunctionCallback;
import sdk.roundtable.listener.IJPCallback;
import sdk.roundtable.listener.IKRCallback;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRecCallback;
import sdk.roundtable.util.Constant;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.Util;

/**
 * 全局对象
 */
public enum RTGlobal {

    /**
     * 实例
     */
    INSTANCE;

    /**
     * 进入类型  0 : 普通合作 1 : 约创新版代理  2 : 约创旧版代理
     */
    private int enterType = 0;
    /**
     * 已调用的插件列表
     */
    private Map<String, RTBasePlugin<? extends RTBasePlugin>> plugins;
    /**
     * 已调用的插件类
     */
    private List<Object> pluginObjs;
    /**
     * 项目信息
     */
    private ProjectInfo projectInfo;
    /**
     * 登录游戏信息
     */
    private GameInfo gameInfo;
    /**
     * 支付信息
     */
    private PayInfo payInfo;
    /**
     * 是否开启bjm采集
     */
    private boolean isOpenBJMCollection;
    /**
     * 数据采集开启状态
     */
    private boolean collectionFlag;
    /**
     * 是否使用sdk退出框
     */
    private boolean isUseSdkExit;
    /**
     * 是否登录成功
     */
    private boolean isLogin;
    /**
     * 代理是否已登录成功
     */
    private boolean isGameProxyLogin;
    /**
     * 是否初始化成功
     */
    private boolean isInitSuccess;
    /**
     * 是否请求服务器创建订单
     */
    private boolean isRequestCreateOrder;
    /**
     * 是否自更新
     */
    private boolean isSelfUpdate;
    /**
     * 登录结果识别码
     */
    private String loginResultCode;
    /**
     * 应用类与调用方法
     */
    private Map<String, Params> pluginMaps;
    /**
     * 当前活动的activity
     */
    private Activity mActivity;
    /**
     * 扩展参数
     */
    private Map<String, String> extraParams;
    /**
     * Application set through setApplication; getContext falls back to its application context
     * only when neither an Activity nor the init context is available.
     */
    private Application application;
    /**
     * 仅服务于约创的回调对象
     */
    private Object ycCallbackObj;
    /**
     * 代理回调对象
     */
    private Object proxyCallbackObj;
    /**
     * 项目回调函数
     */
    private ICallback iCallback;
    /**
     * 海外回调
     */
    private IForeignCallback foreignCallback;
    /**
     * 所有调用的插件信息
     */
    private Map<String, Params> sdkMapParams;
    /**
     * 电量回调
     */
    private ICommonCallBack batteryCallback;
    /**
     * 充电回调
     */
    private ICommonCallBack powerConnectionCallback;
    /**
     * 功能回调
     */
    private IFunctionCallback functionCallback;
    /**
     * obb补丁回调
     */
    private IObbCallback obbCallback;
    /**
     * JP回调
     */
    private IJPCallback jpCallback;
    /**
     * 韩国回调
     */
    private IKRCallback krCallback;
    /**
     * 奖励回调
     */
    private IAwardCallback awardCallback;
    /**
     * 记录回调
     */
    private IRecCallback recCallback;
    /**
     * 活动状态
     */
    private boolean isOnPause;
    /**
     * Written together with isOnPause by RTLifeCycle on onResume and onPause, so once either event
     * has reached a plugin the two hold opposite values; before that both are false.
     */
    private boolean isOnResume;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 是否继续支付
     */
    private boolean isContinuePay;
    /**
     * 渠道参数
     */
    private Params channelParams;

    /**
     * Runs once when the enum constant is created. The plugin map and list are the only objects
     * built here, while info objects, class maps and callbacks stay null until init or their
     * setters fill them. isOpenBJMCollection, isRequestCreateOrder and isContinuePay start true,
     * and every other flag starts false; channelParams is not touched and so is null.
     */
    private RTGlobal() {
        enterType = 0;
        plugins = new HashMap<>();
        pluginObjs = new ArrayList<>();
        projectInfo = null;
        gameInfo = null;
        payInfo = null;
        isOpenBJMCollection = true;
        collectionFlag = false;
        isUseSdkExit = false;
        isLogin = false;
        isGameProxyLogin = false;
        isInitSuccess = false;
        isRequestCreateOrder = true;
        loginResultCode = "";
        pluginMaps = null;
        isSelfUpdate = false;
        mActivity = null;
        extraParams = null;
        application = null;
        isOnPause = false;
        isOnResume = false;
        mContext = null;
        isContinuePay = true;
        ycCallbackObj = null;
        proxyCallbackObj = null;
        iCallback = null;
        foreignCallback = null;
        sdkMapParams = null;
        batteryCallback = null;
        powerConnectionCallback = null;
        functionCallback = null;
        obbCallback = null;
        jpCallback = null;
        krCallback = null;
        awardCallback = null;
        recCallback = null;
    }

    /**
     * Stamps the first report time as whole seconds in text, e.g. 5999 ms becomes "5". It then
     * replaces game, project and pay info with fresh objects and loads the class map via
     * Util.resolveClassXml under the name bjmgf_class. Calling it a second time discards any info
     * set since the first call.
     */
    public void init(Context context) {
        //初始化首次上报时间
        Constant.Collection.firstReportTime = String.valueOf(System.currentTimeMillis() / 1000);
        //初始化游戏信息
        gameInfo = new GameInfo();
        //初始化项目信息
        projectInfo = new ProjectInfo();
        //初始化支付信息
        payInfo = new PayInfo();
        //获取应用上下文
        mContext = context;
        //获取支持的插件
        setPluginMaps(Util.resolveClassXml(context, "bjmgf_class"));
        // Each receiver is created by reflection in its own try, so a missing class only logs an
        // error and leaves that field null, and the second attempt still runs.
        try {
            //仅适用于约创回调
            ycCallbackObj = Class.forName("com.garlatra.brivadex.base.Receiver").newInstance();
        } catch (Exception e) {
            LogProxy.e("not found yc callback class");
        }
        try {
            //一般回调
            proxyCallbackObj = Class.forName("sdk.roundtable.base.Receiver").newInstance();
        } catch (Exception e) {
            LogProxy.e("not found proxy callback class");
        }
    }

    /**
     * The Activity set here takes priority in getContext over the init context and the
     * Application.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setUseSdkExit(boolean isUseSdkExit) {
        this.isUseSdkExit = isUseSdkExit;
    }

    public boolean isUseSdkExit() {
        return isUseSdkExit;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Static entry that hands the event name and arguments straight to RTLifeCycle.doLiveEvent;
     * the argument layout each event needs is defined there.
     */
    public static void dispatchLiveEvent(String ev, Object[] args) {
        RTLifeCycle.INSTANCE.doLiveEvent(ev, args);
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Reads from gameInfo, which stays null until init runs, so calling this earlier throws
     * NullPointerException.
     */
    public String getOprID() {
        return gameInfo.getOprID();
    }

    public void setLoginResultCode(String resCode) {
        this.loginResultCode = resCode;
    }

    public String getLoginResultCode() {
        return loginResultCode;
    }


    public Map<String, Params> getPluginMaps() {
        return pluginMaps;
    }


    /**
     * Replaces the whole map; the two lookups below treat a null map the same as a missing key.
     */
    public void setPluginMaps(Map<String, Params> mapByGroup) {
        this.pluginMaps = mapByGroup;
    }

    /**
     * 查询应用类
     *
     * @param fullClazz
     */
    public String getPluginWithFullClassName(String fullClazz) {
        // Returns the entry's "value" string, or "" when the map is null, the key is absent or the
        // entry has no value, so callers never receive null.
        if (getPluginMaps() == null) return "";
        String retPkg = getPluginMaps().get(fullClazz) == null ? null : getPluginMaps().get(fullClazz).getString("value");
        return retPkg == null ? "" : retPkg;
    }

    /**
     * 查询应用类型
     *
     * @param fullClazz
     */
    public String getPluginWithType(String fullClazz) {
        // Same lookup as above but reads the entry's "type" field, again yielding "" for each
        // missing case.
        if (getPluginMaps() == null) return "";
        String type = getPluginMaps().get(fullClazz) == null ? null : getPluginMaps().get(fullClazz).getString("type");
        return type == null ? "" : type;
    }

    /**
     * Returns the flag as the text "true" or "false" rather than a boolean.
     */
    public String isSelfUpdate() {
        return isSelfUpdate ? "true" : "false";
    }

    public void setSelfUpdate(boolean isSelfUpdate) {
        this.isSelfUpdate = isSelfUpdate;
    }

    /**
     * Tags the plugin with its short name and full path, then appends it to the list and maps it
     * by className. A second call with the same className replaces the map entry, but both objects
     * remain in the list.
     */
    public void putPlugin(String className, String fullClassPath, RTBasePlugin<? extends RTBasePlugin> plugin) {
        plugin.setTitle(className); //插件标识
        plugin.setType(fullClassPath); //识别类型
        pluginObjs.add(plugin);
        plugins.put(className, plugin);
    }

    /**
     * Looks up by the key putPlugin stored, which is its className argument; an unregistered key
     * returns null.
     */
    public Object getPlugin(String fullClassName) {
        Object obj = plugins.get(fullClassName);
        return obj;
    }

    /**
     * Returns the live map itself; RTLifeCycle iterates it for every lifecycle event.
     */
    public Map<String, RTBasePlugin<? extends RTBasePlugin>> getPlugins() {
        return plugins;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public int getEnterType() {
        return enterType;
    }

    /**
     * 设置进入类型
     *
     * @param enterType (0: 普通合作 1: 新版代理 2: 旧版代理)
     */
    public void setEnterType(int enterType) {
        // Any int is accepted; values outside 0 to 2 make both isYcProxy and isCommonProxy return
        // false.
        this.enterType = enterType;
    }

    public boolean isYcProxy() {
        return getEnterType() == 1 || getEnterType() == 2;
    }

    public boolean isCommonProxy() {
        return getEnterType() == 0;
    }

    public ICallback getListener() {
        return iCallback;
    }

    public void setListener(ICallback iCallback) {
        // A null argument leaves the field null, so a later non-null call can still set the
        // listener.
        if (this.iCallback == null) {
            this.iCallback = iCallback; //仅首次设置生效
        }
    }

    /**
     * SDK扩展字段接口
     *
     * @param fullClassName
     * @param params
     */
    public String getExt(String fullClassName, Params params) {
        // Casts the registered plugin to IRTChannelPort: an unregistered name yields null and the
        // call throws NullPointerException, and a plugin without that interface throws
        // ClassCastException.
        return ((IRTChannelPort) getPlugin(fullClassName)).ext(params);
    }

    /**
     * SDK获取更新下载地址
     *
     * @param params
     * @param iCommonCallBack
     */
    public void getUpdateDownloadUrl(String fullClassName, Params params, ICommonCallBack iCommonCallBack) {
        ((IRTChannelPort) getPlugin(fullClassName)).getUpdateDownloadUrl(params, iCommonCallBack);
    }

    public IForeignCallback getForeignCallback() {
        return foreignCallback;
    }

    public void setForeignCallback(IForeignCallback foreignCallback) {
        this.foreignCallback = foreignCallback;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public Map<String, Params> getSdkMapParams() {
        return sdkMapParams;
    }

    public void setSdkMapParams(Map<String, Params> sdkMapParams) {
        this.sdkMapParams = sdkMapParams;
    }

    public boolean isOpenBJMCollection() {
        return isOpenBJMCollection;
    }

    public void setOpenBJMCollection(boolean openBJMCollection) {
        isOpenBJMCollection = openBJMCollection;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public boolean isRequestCreateOrder() {
        return isRequestCreateOrder;
    }

    public void setRequestCreateOrder(boolean requestCreateOrder) {
        isRequestCreateOrder = requestCreateOrder;
    }

    public boolean isCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public boolean isInitSuccess() {
        return isInitSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        isInitSuccess = initSuccess;
    }

    /**
     * 依次返回 Activity、初始化时的上下文、Application 上下文
     */
    public Context getContext() {
        // Yields null only when the Activity, the init context and the Application are all
        // unavailable.
        Context context = getActivity();
        return context == null ? (mContext == null ? (getApplication() == null ? null : getApplication().getApplicationContext()) : mContext) : context;
    }

    public ICommonCallBack getBatteryCallback() {
        return batteryCallback;
    }

    public void setBatteryCallback(ICommonCallBack batteryCallback) {
        this.batteryCallback = batteryCallback;
    }

    public ICommonCallBack getPowerConnectionCallback() {
        return powerConnectionCallback;
    }

    public void setPowerConnectionCallback(ICommonCallBack powerConnectionCallback) {
        this.powerConnectionCallback = powerConnectionCallback;
    }

    public boolean isGameProxyLogin() {
        return isGameProxyLogin;
    }

    public void setGameProxyLogin(boolean gameProxyLogin) {
        isGameProxyLogin = gameProxyLogin;
    }

    public boolean isOnPause() {
        return isOnPause;
    }

    public void setOnPause(boolean onPause) {
        isOnPause = onPause;
    }

    public boolean isOnResume() {
        return isOnResume;
    }

    public void setOnResume(boolean onResume) {
        isOnResume = onResume;
    }

    public IFunctionCallback getFunctionCallback() {
        return functionCallback;
    }

    public void setFunctionCallback(IFunctionCallback functionCallback) {
        this.functionCallback = functionCallback;
    }

    public IObbCallback getObbCallback() {
        return obbCallback;
    }

    public void setObbCallback(IObbCallback obbCallback) {
        this.obbCallback = obbCallback;
    }

    public IJPCallback getJpCallback() {
        return jpCallback;
    }

    public void setJpCallback(IJPCallback jpCallback) {
        this.jpCallback = jpCallback;
    }

    public IKRCallback getKrCallback() {
        return krCallback;
    }

    public void setKrCallback(IKRCallback krCallback) {
        this.krCallback = krCallback;
    }

    public IAwardCallback getAwardCallback() {
        return awardCallback;
    }

    public void setAwardCallback(IAwardCallback awardCallback) {
        this.awardCallback = awardCallback;
    }

    /**
     * Insertion-ordered list from putPlugin; it can still hold plugins whose map entry was
     * replaced by a later registration under the same name.
     */
    public List<Object> getPluginClasses() {
        return pluginObjs;
    }

    public IRecCallback getRecCallback() {
        return recCallback;
    }

    public void setRecCallback(IRecCallback recCallback) {
        this.recCallback = recCallback;
    }

    public boolean isContinuePay() {
        return isContinuePay;
    }

    public void setContinuePay(boolean continuePay) {
        isContinuePay = continuePay;
    }

    /**
     * Both receiver objects are null if init has not run or their reflective creation failed.
     */
    public Object getYcCallbackObj() {
        return ycCallbackObj;
    }

    public Object getProxyCallbackObj() {
        return proxyCallbackObj;
    }

    /**
     * Neither the constructor nor init assigns this, so it stays null until setChannelParams is
     * called.
     */
    public Params getChannelParams() {
        return channelParams;
    }

    public void setChannelParams(Params params) {
        channelParams = params;
    }
}
