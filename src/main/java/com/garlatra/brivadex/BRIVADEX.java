/*
 * Gives the game one singleton entry point to an SDK proxy layer, by three routes. Activity
 * lifecycle calls and setActivity go straight to the Proxyer singleton; onCreate and doSplash set
 * its context first. Static getters each ask SDKProxyManager.GetSDKValue for one named value and
 * return that string unchanged. Command methods write eventName and, where needed, an eventData
 * object into the shared jsonObj, then send its string form through
 * SDKProxyManager.SendToSDKProxy.
 */
package com.garlatra.brivadex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.launcher.Proxyer;
import com.garlatra.brivadex.gameinfo.GameSplashInfo;
import com.garlatra.brivadex.permission.core.IPermissionCallback;
import com.garlatra.brivadex.ycsdkstep.YCPermissionGuideEnum;

public class BRIVADEX {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static  volatile BRIVADEX instance;

    public static  BRIVADEX getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BRIVADEX.class) {
                if (instance == null) {
                    instance = new BRIVADEX();
                }
            }
        }
        return instance;
    }
    /**
     * This one object is reused by every command. Each call overwrites eventName. Commands that
     * set only eventName (init(), login(), logout(), exit() and the like) remove eventData first,
     * so they carry no eventData from an earlier command.
     */
    JSONObject jsonObj = new JSONObject();

    /**
     * This only sets the Proxyer context; unlike onCreate, it forwards no lifecycle call.
     */
    public void setActivity(Activity activity) {
        Proxyer.getInstance().setContext(activity);
    }
    public void doSplash(Activity mainActivity, GameSplashInfo info) {
        Proxyer.getInstance().setContext(mainActivity);
        // Unlike the command methods, this sends only the event name through Proxyer.eventHandler
        // and builds no JSON message.
        Proxyer.getInstance().eventHandler("doSplash");
    }
    public void onCreate(Activity context) {
        // The context is set before Proxyer.onCreate is called, so it is already in place when
        // that call runs.
        Proxyer.getInstance().setContext(context);
        Proxyer.getInstance().onCreate(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and the lifecycle calls below pass their arguments to Proxyer unchanged and return
        // nothing.
        Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        Proxyer.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Proxyer.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        Proxyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onDestroy() {
        Proxyer.getInstance().onDestroy();
    }
    public void onBackPressed() {
        Proxyer.getInstance().onBackPressed();
    }
    public void onPause() {
        Proxyer.getInstance().onPause();
    }

    public void onStart(){
        Proxyer.getInstance().onStart();
    }
    public void onStop(){
        Proxyer.getInstance().onStop();
    }

    public void onRestart() {
        Proxyer.getInstance().onRestart();
    }

    public void onResume() {
        Proxyer.getInstance().onResume();
    }
    public static String getChannelCode(){
       // Each getter returns whatever string GetSDKValue gives for its key. Numbers and flags such
       // as BatteryLevel or IsEmulator come back as text, and the caller must parse them.
       return   SDKProxyManager.GetSDKValue("ChannelCode");
    }

    public static String getChannelVersion(){
        return   SDKProxyManager.GetSDKValue("ChannelVersion");
    }

    public static String getProjectId(){
        return   SDKProxyManager.GetSDKValue("ProjectId");
    }

    public static String getIMEI(){
        // This uses the same "DeviceID" key as getDeviceID, so both return the same value.
        return   SDKProxyManager.GetSDKValue("DeviceID");
    }

    public static String getAdCode(){
        return   SDKProxyManager.GetSDKValue("AdCode");
    }

    public static String getSystemVersion(){
        return   SDKProxyManager.GetSDKValue("SystemVersion");
    }
    public static String getVersionName(){
        return   SDKProxyManager.GetSDKValue("VersionName");
    }
    public static String getVersionCode(){
        return   SDKProxyManager.GetSDKValue("VersionCode");
    }
    public static String getDeviceModel(){
        return   SDKProxyManager.GetSDKValue("DeviceModel");
    }
    public static String getDeviceMac(){
        return   SDKProxyManager.GetSDKValue("DeviceMac");
    }
    public static String getDeviceID(){
        return   SDKProxyManager.GetSDKValue("DeviceID");
    }

    public static String getBuglyId(){
        return   SDKProxyManager.GetSDKValue("BuglyId");
    }

    public static String getCrcValue(){
        return   SDKProxyManager.GetSDKValue("CrcValue");
    }

    public static String getHasRequisiteSelfPermissions(){
        return   SDKProxyManager.GetSDKValue("HasRequisiteSelfPermissions");
    }

    public static String getHasSelfPermissions(String[] permissions){
        // Permission names are joined with a backtick: {"A","B"} is sent as "A`B", and an empty
        // array as an empty string.
        return   SDKProxyManager.GetSDKValue("HasSelfPermissions",TextUtils.join("`",permissions));
    }

    public static String getFirstReportTime(){
        return   SDKProxyManager.GetSDKValue("FirstReportTime");
    }

    public static String getGameInfo(){
        return   SDKProxyManager.GetSDKValue("GameInfo");
    }

    public static String getIsEmulator(){
        return   SDKProxyManager.GetSDKValue("IsEmulator");
    }

    public static String getBatteryLevel(){
        return   SDKProxyManager.GetSDKValue("BatteryLevel");
    }

    public static String getSDTotalSize(){
        return   SDKProxyManager.GetSDKValue("SDTotalSize");
    }

    public static String getSDAvailableSize(){
        return   SDKProxyManager.GetSDKValue("SDAvailableSize");
    }

    public static String getRecRecordState(){
        return   SDKProxyManager.GetSDKValue("RecRecordState");
    }

    public static String getRecLastVideoDuration(){
        return   SDKProxyManager.GetSDKValue("RecLastVideoDuration");
    }

    public static String getRecLastVideoFileSize(){
        return   SDKProxyManager.GetSDKValue("RecLastVideoFileSize");
    }

    public static String getRecUploadProgress(String requestId){
        // Apart from getHasSelfPermissions, this is the only getter that passes a second argument
        // to GetSDKValue.
        return   SDKProxyManager.GetSDKValue("RecUploadProgress", requestId);
    }

    public static String getSDKUid(){
        return   SDKProxyManager.GetSDKValue("SDKUid");
    }

    public static String getObbPath(){
        return   SDKProxyManager.GetSDKValue("ObbPath");
    }

    /**
     * 支付
     *
     * @param cash                  支付价格
     * @param callbackInfo          cp所需的请求信息
     * @param callbackUrl           支付成功回调地址
     * @param count                 购买数量
     * @param orderNo               订单号
     * @param prodcutId             商品ID
     * @param shopImageName 商品名称
     * @param roleId        角色ID
     * @param roleName      角色名称
     * @param roleLevel     角色等级
     * @param serverId      服务器ID
     * @param serverName    服务器名称
     */
    public void zhifu(String cash, String callbackInfo, String callbackUrl, String count, String orderNo,
                      String prodcutId, String shopImageName, String roleId, String roleName,
                      String roleLevel, String serverId, String serverName) {
        // A new object is made for each call, so no field from an earlier order is carried over.
        // Each value is stored under its parameter name as written, including "prodcutId".
        // fastjson leaves null values out of toString by default, so a null argument drops that
        // key.
        JSONObject object = new JSONObject();
        object.put("cash", cash);

        object.put("callbackInfo", callbackInfo);

        object.put("callbackUrl", callbackUrl);

        object.put("count", count);

        object.put("orderNo", orderNo);

        object.put("prodcutId", prodcutId);

        object.put("shopImageName", shopImageName);

        object.put("roleId", roleId);

        object.put("roleName", roleName);

        object.put("roleLevel", roleLevel);

        object.put("serverId", serverId);

        object.put("serverName", serverName);

        jsonObj.put("eventName", "doPay");
        // This replaces any eventData left in jsonObj by an earlier command.
        jsonObj.put("eventData", object);
        // Only the string form is sent; the object stays in jsonObj until the next command
        // overwrites it.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 初始化
     *
     */
    public void init() {
        jsonObj.put("eventName", "doInit");
        // The no-argument init sends doInit with no eventData. The overloads below send the same
        // event name with flags, so the two forms differ only in whether eventData is present.
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 提交token校验
     *
     */
    public void checkToken(String tokenJson) {
        JSONObject object = new JSONObject();
        object.put("tokenJson", tokenJson);
        jsonObj.put("eventName", "doCheckToken");
        // tokenJson is stored as a string value, so it is escaped as text inside eventData and not
        // merged in as nested JSON.
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * SDK初始化接口
     *
     * @param is_use_https     是否使用https地址
     * @param is_in_review_state     是否上渠道审核
     * @param is_use_review_url     是否使用渠道外审专用地址
     * @param gf_sdk_type     SDK类型
     */
    public void init(String is_use_https,String is_in_review_state,String is_use_review_url,String gf_sdk_type) {
        JSONObject object = new JSONObject();
        object.put("is_use_https", is_use_https);
        object.put("is_in_review_state", is_in_review_state);
        object.put("is_use_review_url", is_use_review_url);
        // The key keeps the snake_case name gf_sdk_type. The five-argument overload below writes
        // the same key from gfSdkType and adds isMainLand.
        object.put("gf_sdk_type", gf_sdk_type);
        jsonObj.put("eventName", "doInit");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * SDK初始化接口（包含参数说明）
     *
     * @param is_use_https 是否使用https地址
     * @param is_in_review_state 是否上渠道审核
     * @param is_use_review_url 是否使用渠道外审专用地址
     * @param gfSdkType SDK类型
     * @param isMainLand 是否大陆
     */
    public void init(String is_use_https,String is_in_review_state,String is_use_review_url,String gfSdkType, String isMainLand) {
        JSONObject object = new JSONObject();
        object.put("is_use_https", is_use_https);

        object.put("is_in_review_state", is_in_review_state);

        object.put("is_use_review_url", is_use_review_url);

        object.put("gf_sdk_type", gfSdkType);

        object.put("isMainLand", isMainLand);

        jsonObj.put("eventName", "doInit");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 实名注册
     *
     * @param isForce  false-自愿注册，true-强制注册
     */
    public void showRealNameRegister(String isForce) {
        JSONObject object = new JSONObject();
        // isForce goes as a string, "false" or "true" per the doc, not as a boolean.
        object.put("isForce", isForce);
        jsonObj.put("eventName", "doShowRealNameRegister");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 实名认证状态(防沉迷)
     *
     * @param age  用户年龄
     */
    public void doCertificationState(String age) {
        JSONObject object = new JSONObject();
        object.put("age", age);
        // Here the event name is exactly the method name, while most commands put a do prefix on a
        // shorter name.
        jsonObj.put("eventName", "doCertificationState");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 防沉迷查询
     *
     * @param isForce false-自愿下线，true-强制下线
     */
    public void showAntiAddictionQuery(String isForce) {
        JSONObject object = new JSONObject();
        object.put("isForce", isForce);
        jsonObj.put("eventName", "doShowAntiAddictionQuery");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 打开用户中心界面
     *
     */
    public void showUserHome() {
        jsonObj.put("eventName", "doShowUserHome");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 注销接口（切换账号）
     *
     */
    public void logout() {
        jsonObj.put("eventName", "doLogout");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 登录接口
     *
     */
    public void login() {
        jsonObj.put("eventName", "doLogin");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 进入游戏接口,用户数据上报
     *
     */
    public void enterGame() {
        JSONObject object = new JSONObject();
        // Enter-game, create-role and level-change reports all send eventName updateRoleInfo. Only
        // Name inside eventData tells them apart, and no role fields are attached.
        object.put("Name", "EnterGame");
        jsonObj.put("eventName", "updateRoleInfo");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 创建角色事件上报
     *
     */
    public void createRole() {
        JSONObject object = new JSONObject();
        object.put("Name", "CreateRole");
        jsonObj.put("eventName", "updateRoleInfo");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 等级改变事件上报
     *
     */
    public void levelChange() {
        JSONObject object = new JSONObject();
        // Here Name is statistic_level_event, which differs in form from EnterGame and CreateRole.
        object.put("Name", "statistic_level_event");
        jsonObj.put("eventName", "updateRoleInfo");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 退出
     *
     */
    public void exit() {
        jsonObj.put("eventName", "doExit");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 关闭Splash页面
     *
     */
    public void closeSplash() {
        jsonObj.put("eventName", "doCloseSplash");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }


    /**
     * 上报排行榜分数
     *
     */
    public void updataScore(String userScore,String topId){
        JSONObject object = new JSONObject();
        object.put("userScore", userScore);
        object.put("topId", topId);
        // The event name keeps the spelling "Updata", as the method name does.
        jsonObj.put("eventName", "doUpdataScore");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }
    /**
     * 检查版本更新
     *
     */
    public void checkVersion(){
        jsonObj.put("eventName", "doCheckVersion");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 显示悬浮球
     *
     */
    public void showFloat(String type){
        // type is passed through as given, with no check on its value here.
        JSONObject object = new JSONObject();
        object.put("type", type);
        jsonObj.put("eventName", "doShowFloat");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 检查必要权限
     *
     */
    public void checkRequisitePermissions(){
        jsonObj.put("eventName", "doCheckRequisitePermissions");
        jsonObj.remove("eventData");
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }

    /**
     * 检查指定权限，权限名以 ` 分隔
     *
     */
    public void checkPermissions(String[] permissions){
        JSONObject object = new JSONObject();
        StringBuilder perms = new StringBuilder();
        // Each name gets a trailing backtick, and the last one is cut off when the field is
        // written. A null array throws NullPointerException at this loop.
        for (String perm:permissions) {
            perms.append(perm).append("`");
        }
        // For {"CAMERA","MIC"} the builder holds "CAMERA`MIC`", and the substring drops the final
        // backtick to give "CAMERA`MIC". An empty array leaves the builder empty, so "" is sent.
        // This is the same format getHasSelfPermissions builds with TextUtils.join.
        object.put("permissions", perms.length()>0?perms.substring(0,perms.length()-1):"");
        jsonObj.put("eventName", "doCheckPermissions");
        jsonObj.put("eventData", object);
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
    }
    public void doCheckYcPermission(YCPermissionGuideEnum action, IPermissionCallback callback){}

    public void doSetDebug(Boolean enabled){}

}
