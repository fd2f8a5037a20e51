/*
 * Common base for every plugin. The application and activity lifecycle hooks only log by default,
 * so a subclass overrides only the ones its SDK needs. The accessors hand back the shared RTGlobal
 * state, and initSuccess and initFail report this plugin's init result to the shared
 * RTManageEvent. Each instance also holds its own inited flag, title, type and priority, which
 * outside code sets through the setters. Defaults are false, "", "" and 0.
 */
package sdk.roundtable.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import sdk.roundtable.entity.GameInfo;
import sdk.roundtable.entity.PayInfo;
import sdk.roundtable.entity.ProjectInfo;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.IForeignCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public abstract class RTBasePlugin<T> {
    /**
     * These three fields point at the shared INSTANCE objects, so a value one plugin sets on
     * rtGlobal is the value every other plugin reads.
     */
    protected RTEvent mEvent = RTEvent.INSTANCE;
    protected RTManageEvent rtManageEvent = RTManageEvent.INSTANCE;
    protected RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * 初始化SDK
     */
    public void initApplication(Application application, Params params){
        LogProxy.i("RTBasePlugin","init application");
    }

    public void initSuccess(Params params){
        // Hands this plugin and true to the manager. initFail below does the same with false. A
        // subclass calls one of them when its SDK finishes starting, and the manager hears nothing
        // otherwise.
        rtManageEvent.initFinish(this,params,true);
    }

    public void initFail(Params params){
        rtManageEvent.initFinish(this,params,false);
    }

    public void applicationOnConfigurationChanged(Application application, Configuration newConfig) {
        LogProxy.i("RTBasePlugin","applicationOnConfigurationChanged");
    }

    public void attachBaseContext(Application application, Context base) {
        LogProxy.i("RTBasePlugin","attachBaseContext");
    }

    public void onLowMemory(Application application) {
        LogProxy.i("RTBasePlugin","onLowMemory");
    }

    public void onTerminate(Application application) {
        LogProxy.i("RTBasePlugin","onTerminate");
    }

    public void onTrimMemory(Application application, int level) {
        LogProxy.i("RTBasePlugin","onTrimMemory");
    }

    public Resources getResources(Application application){
        // The resources, theme and system service are read from the application's base context,
        // not from the Application object itself.
        return application.getBaseContext().getResources();
    }

    public Resources.Theme getTheme(Application application){
        return application.getBaseContext().getTheme();
    }

    public Object getSystemService(Application application, String name){
        return application.getBaseContext().getSystemService(name);
    }

    /**
     * sdk的 onCreate()
     *
     * @param params 扩展参数
     */
    public void onCreate(Params params) {
        LogProxy.i("RTBasePlugin","onCreate");
    }

    /**
     * sdk的 onPause()
     */
    public void onPause() {
        LogProxy.i("RTBasePlugin","onPause");
    }

    /**
     * sdk的 onResume()
     */
    public void onResume() {
        LogProxy.i("RTBasePlugin","onResume");
    }

    /**
     * sdk 的 onDestroy()
     */
    public void onDestroy() {
        LogProxy.i("RTBasePlugin","onDestroy");
    }

    /**
     * sdk 的 onStop()
     */
    public void onStop() {
        LogProxy.i("RTBasePlugin","onStop");
    }

    /**
     * sdk 的 onStart()
     */
    public void onStart() {
        LogProxy.i("RTBasePlugin","onStart");
    }

    /**
     * sdk 的 onRestart()方法
     */
    public void onRestart() {
        LogProxy.i("RTBasePlugin","onRestart");
    }

    /**
     * sdk的 onAcitvityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogProxy.i("RTBasePlugin","onActivityResult");
    }

    public void onNewIntent(Intent intent) {
        LogProxy.i("RTBasePlugin","onNewIntent");
    }

    public Activity getActivity(){
        // Each getter from here to notifyForeignGame reads rtGlobal at call time, so the plugin
        // caches nothing and always sees the latest value that was set globally.
        return rtGlobal.getActivity();
    }

    public Context getContext(){
        return rtGlobal.getContext();
    }

    public GameInfo getGameInfo(){
        return rtGlobal.getGameInfo();
    }

    public PayInfo getPayInfo(){
        return rtGlobal.getPayInfo();
    }

    public ProjectInfo getProjectInfo(){
        return rtGlobal.getProjectInfo();
    }

    public ICallback notifyGame(){
        return rtGlobal.getListener();
    }

    public IForeignCallback notifyForeignGame(){
        return rtGlobal.getForeignCallback();
    }

    public RTManageEvent manageEvent(){
        // Returns the INSTANCE itself rather than the protected rtManageEvent field, so it gives
        // the same object unless a subclass has reassigned that field.
        return RTManageEvent.INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogProxy.i("RTBasePlugin","onRequestPermissionsResult");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogProxy.i("RTBasePlugin","onConfigurationChanged");
    }

    /**
     * initSuccess does not touch this flag, so it changes only when some caller uses setInited.
     */
    private boolean isInited = false;

    public boolean isInited() {
        return isInited;
    }

    public void setInited(boolean inited) {
        isInited = inited;
    }

    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private int priority = 0;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
