/*
 * Receives calls from the Cocos2d game layer as Params and forwards them to Proxyer's event
 * handler. eventStatistic also exits the game for a set_game_exit event, and onCreate forwards
 * activity creation only for the activity named PublishActivity, using the context held by
 * ProxyPool.
 */
package com.dratetor.router.component;

import android.app.Activity;

import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

public class Cocos2dComponent {

    private ProxyPool proxyPool;

    public Cocos2dComponent() {
        proxyPool = ProxyPool.getInstance();
    }

    public void setExtend(Params params) {
        String key = params.getString(
                "extend_event",
                "gf_tw_extend_event_name",
                "event_name",
                "event"
        );
        Proxyer.getInstance().eventHandler(key, params);
    }

    public void eventStatistic(Params params) {

        String name = params.getString("analytics_value", "Name");
        switch (name) {
            case "set_game_exit":
                // Events registered under this name are removed before the exit, and the same name
                // still reaches eventHandler below.
                EventMethodPool.getInstance().removeEvents(name);
                Proxyer.getInstance().exitGame();
                break;
            default:
                break;
        }
        Proxyer.getInstance().eventHandler(name, params);
    }

    public void onCreate(Params params) {
        String activity = params.getString("activity");
        if ("PublishActivity".equalsIgnoreCase(activity)) {
            // The cast needs ProxyPool's context to be an Activity; any other context throws
            // ClassCastException.
            Proxyer.getInstance().onCreate((Activity) proxyPool.getContext());
        }
    }
}
