/*
 * Fans Activity lifecycle events out to every plugin registered in RTGlobal, after handling two
 * special cases. An exit-game request goes to RTManageEvent together with the plugin registered
 * under the project's channel code. An onActivityResult whose second argument is 120 reports to
 * the registered obb callback before the plugins see it. Events arrive by name, typically through
 * RTGlobal.dispatchLiveEvent, with arguments in the order the matching plugin method takes them.
 * Pause and resume also update RTGlobal's flags, and ad plugins receive those two only while their
 * ad collection is open.
 */
package sdk.roundtable.base;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.Set;

import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;

/**
 * 活动周期
 */
public enum RTLifeCycle {

    INSTANCE;

    private RTGlobal rtGlobal;

    private RTManageEvent rtManageEvent;

    /**
     * Binds both enum singletons once, when this enum is first used.
     */
    private RTLifeCycle() {
        rtGlobal = RTGlobal.INSTANCE;
        rtManageEvent = RTManageEvent.INSTANCE;
    }

    /**
     * Any exception, such as a ClassCastException from a wrongly typed argument or an index error
     * from too few arguments, is caught and printed. That stops delivery to the remaining plugins
     * without reaching the caller.
     */
    public void doLiveEvent(String ev, Object... args) {
        try {
            LogProxy.i("current event : " + ev);

            Set<String> pluginKeys = rtGlobal.getPlugins().keySet();
            /** 退出游戏 */
            if (ev.equals("onExitGame")) {
                // The first argument, when present, is taken as the exit callback; without one a
                // null callback is passed. The plugin lookup uses the project's channel code and
                // may yield null.
                if (args.length > 0) {
                    rtManageEvent.exitGame((ICommonCallBack) args[0], (RTBasePlugin) rtGlobal.getPlugins().get(rtGlobal.getProjectInfo().getChannelCode()));
                } else {
                    rtManageEvent.exitGame(null, (RTBasePlugin) rtGlobal.getPlugins().get(rtGlobal.getProjectInfo().getChannelCode()));
                }
            }
            /** obb 请求结果 */
            if (ev.equals("onActivityResult") && (int)args[1] == 120) {
                // Reached only when the second argument equals 120. The callback then gets a
                // five-argument and a seven-argument schedule call, each passing "100" with the
                // other text arguments empty.
                if (rtGlobal.getObbCallback() != null) {
                    rtGlobal.getObbCallback().schedule("", "", "",
                            "100", "");
                    rtGlobal.getObbCallback().schedule("", "", "",
                            "100", "", true, "100");
                } else {
                    LogProxy.i("obb callback is null");
                }
            }
            // Every registered plugin receives the event in turn. onActivityResult also arrives
            // here after the 120 check, and names without a case, such as onExitGame, fall to the
            // default branch.
            for (String key : pluginKeys) {
                RTBasePlugin pluginObj = rtGlobal.getPlugins().get(key);
                if (pluginObj == null) continue;
                switch (ev) {
                    case "onActivityResult":
                        pluginObj.onActivityResult((int) args[0], (int) args[1], (Intent) args[2]);
                        break;
                    case "onNewIntent":
                        pluginObj.onNewIntent((Intent) args[0]);
                        break;
                    case "onRestart":
                        pluginObj.onRestart();
                        break;
                    case "onResume":
                        // The flags are rewritten inside the per-plugin loop, so they change only
                        // when at least one plugin is registered.
                        rtGlobal.setOnPause(false);
                        rtGlobal.setOnResume(true);
                        /**
                         * 广告情况
                         */
                        if (pluginObj instanceof RTAdPlugin) {
                            // Ad plugins get onResume only while isAdCollectionOpen returns true;
                            // every other plugin always gets it.
                            if (((RTAdPlugin) pluginObj).isAdCollectionOpen()) {
                                pluginObj.onResume();
                            }
                        } else {
                            pluginObj.onResume();
                        }
                        break;
                    case "onStart":
                        pluginObj.onStart();
                        break;
                    case "onPause":
                        rtGlobal.setOnPause(true);
                        rtGlobal.setOnResume(false);
                        /**
                         * 广告情况
                         */
                        if (pluginObj instanceof RTAdPlugin) {
                            // Same gating as onResume: ad plugins are paused only while their ad
                            // collection is open.
                            if (((RTAdPlugin) pluginObj).isAdCollectionOpen()) {
                                pluginObj.onPause();
                            }
                        } else {
                            pluginObj.onPause();
                        }
                        break;
                    case "onStop":
                        pluginObj.onStop();
                        break;
                    case "onDestroy":
                        pluginObj.onDestroy();
                        break;
                    case "onRequestPermissionsResult":
                        // Expects the request code, permissions array and results array in that
                        // order; a wrong type throws and skips the remaining plugins.
                        pluginObj.onRequestPermissionsResult((int) args[0], (String[]) args[1], (int[]) args[2]);
                        break;
                    case "onConfigurationChanged":
                        pluginObj.onConfigurationChanged((Configuration) args[0]);
                        break;
                    default:
                        LogProxy.i("");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
