/*
 * Static entry points the Cocos2d-x layer calls to reach the Proxyer singleton. sendEventMaster
 * first runs a controllEvent check and a before_ hook, either of which can cancel the event. It
 * then runs a matching Cocos2dFunction constant, or a generic eventHandler fallback, and finishes
 * with an after_ hook. setString and getString pair the key's own event with value-store events,
 * and dispatchLiveEvent turns activity lifecycle calls into Proxyer methods.
 */
package sdk.roundtable;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * cocos2dx通过这个类直接调用proxy
 */


public class RoundTable {

    public static void setActivity(Activity context) {
        Proxyer.getInstance().setContext(context);
    }

    /**
     * Always returns an empty string, whether the event ran or was cancelled.
     */
    public static String sendEventMaster(String data, String eventName) {

        Debugger.i(String.format("sendEventMaster is %s and %s", eventName, data));

        JSONObject params = new JSONObject();

        //调用事件中控插件
        params.put("eventName", eventName);
        params.put("eventData", data);
        // Any non-empty result from the controllEvent handler cancels the event, which skips the
        // before_ hook, the dispatch and the after_ hook.
        String result = Proxyer.getInstance().eventHandler("controllEvent", params.toString());
        if (!ToolHelper.stringTool().isEmpty(result)) {
            return "";
        }

        // before_eventName 事件 全局反射调用前触发以下事件, 如果返回值不为空字符串 则停止  反射调用
        result = Proxyer.getInstance().eventHandler("before_" + eventName, data);
        // The before_ hook follows the same rule: for example, a non-empty reply to
        // before_event_pay stops the payment before it is dispatched.
        if (!ToolHelper.stringTool().isEmpty(result)) {
            return "";
        }

        try {
            // valueOf throws IllegalArgumentException for names with no constant, so unknown
            // events fall into the catch. An exception escaping exec also lands there and reaches
            // the same fallback.
            Cocos2dFunction function = Cocos2dFunction.valueOf(eventName);
            function.exec(data);
        } catch (Exception e) {
            // The fallback passes no data when data is empty, a Params map when data parses as a
            // JSON object, and the raw string otherwise.
            if (ToolHelper.stringTool().isEmpty(data)) {
                Proxyer.getInstance().eventHandler(eventName);
            } else {
                try {
                    Map<String, String> param = JSON.parseObject(data, Map.class);
                    Params map = new Params();
                    map.setParams(param);
                    Proxyer.getInstance().eventHandler(eventName, map);
                }catch (Exception e2) {
                    Proxyer.getInstance().eventHandler(eventName, data);
                }
            }
        }

        // after_eventName 事件 全局反射调用后触发以下时间
        Proxyer.getInstance().eventHandler("after_" + eventName, data);

        return "";
    }

    /**
     * The value goes first to the handler named by key itself, then to controllSetValue as a
     * key/value Params, so both receive every write.
     */
    public static void setString(String key, String value) {
        Debugger.i(String.format("setString key : %s value : %s", key, value));

        //值也触发 对应key事件
        Proxyer.getInstance().eventHandler(key, value);

        //调用存值插件,key value形式
        Params params = new Params();
        params.put("key", key);
        params.put("value", value);
        Proxyer.getInstance().eventHandler("controllSetValue", params);
    }

    public static String getString(String key) {

        Debugger.i(String.format("getString key : %s", key));
        //先触发 key 事件
        String result = Proxyer.getInstance().eventHandler(key);

        //判断key事件是否为空字符串 如果为空字符串 则调用取值插件拿到value值 以保证value值能通过key取到
        if (ToolHelper.stringTool().isEmpty(result)) {
            // The value store is queried only when the key's own handler returns empty, so a
            // handler that answers for a key takes precedence over the stored value.
            result = Proxyer.getInstance().eventHandler("controllGetValueBykey", key);
        }

        Debugger.i(String.format("getString result : %s", result));

        return result;
    }

    public static String getAdCode() {
        return Proxyer.getInstance().getAdCode();
    }

    /**
     * params is positional, and its expected shape depends on eventName. Each case casts the
     * elements it reads, so a wrong type or a short array throws ClassCastException or
     * ArrayIndexOutOfBoundsException to the caller.
     */
    public static void dispatchLiveEvent(String eventName, Object[] params) {
        switch (eventName) {
            case "onActivityResult" :
                // Expects [Integer requestCode, Integer resultCode, Intent data]; a null Integer
                // fails on unboxing.
                int requestCode = (Integer) params[0];
                int resultCode = (Integer) params[1];
                Intent data = (Intent) params[2];
                Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            case "onPause" :
                Proxyer.getInstance().onPause();
                break;
            case "onDestroy" :
                Proxyer.getInstance().onDestroy();
                break;
            case "onRestart" :
                Proxyer.getInstance().onRestart();
                break;
            case "onStart" :
                Proxyer.getInstance().onStart();
                break;

            case "onBackPressed" :
                Proxyer.getInstance().onBackPressed();
                break;

            case "onNewIntent" :
                Intent intent = (Intent) params[0];
                Proxyer.getInstance().onNewIntent(intent);
                break;

            case "onStop" :
                Proxyer.getInstance().onStop();
                break;

            case "onResume" :
                Proxyer.getInstance().onResume();
                break;

            case "onRequestPermissionsResult" :
                // Expects [Integer requestCode, String[] permissions, int[] grantResults].
                int requestCode_1 = (Integer) params[0];
                String[] permissions = (String[]) params[1];
                int[] grantResults = (int[]) params[2];
                Proxyer.getInstance().onRequestPermissionsResult(requestCode_1, permissions, grantResults);
                break;

            case "onConfigurationChanged" :
                Configuration configuration = (Configuration) params[0];
                Proxyer.getInstance().onConfigurationChanged(configuration);
                break;

            case "onExitGame" :
                Proxyer.getInstance().exitGame();
                break;

                default:
                    // Any other event name is forwarded with the whole params array stored under
                    // life_event_info.
                    Params map = new Params();
                    map.put("life_event_info", params);
                    Proxyer.getInstance().eventHandler(eventName, map);
                    break;
        }
    }

    public static void reportEventToGam(Integer taskId, String no) {
        // Only taskId is passed on to CollectionUtil.
        CollectionUtil.reportEventToGam(taskId);
    }
}
