/*
 * Channel plugin for the example game. It appends a line for each call it receives to a static
 * list, in arrival order, which ExampleRTGame prints. init, login and recharge report success back
 * to the framework at once, inside the call.
 */
package com.GF.example.rtgame;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTChannelPlugin;
import sdk.roundtable.util.Params;

/** The example game's channel plugin (named in its assets/bjmgf_class): a sign-in and a pay that always succeed. */
public class ChannelPlugin extends RTChannelPlugin {
    /**
     * Static and never cleared, so it collects calls from every instance and every run in the same
     * JVM. Readers keep their own position in it.
     */
    public static final List<String> calls = new ArrayList<>();

    @Override
    public void attachBaseContext(Application application, Context base) {
        calls.add("attachBaseContext");
    }

    @Override
    public void initApplication(Application application, Params params) {
        calls.add("initApplication " + params.getString("channelAppId"));
    }

    @Override
    public void onResume() {
        calls.add("onResume");
    }

    @Override
    public void onPause() {
        calls.add("onPause");
    }

    @Override
    public void init(Params params) {
        calls.add("init");
        initSuccess(params);
    }

    @Override
    public void login() {
        calls.add("login");
        // Reports a channel login with fixed values: "player1", an empty second argument, "uid1"
        // and "token1".
        rtManageEvent.login("player1", "", "uid1", "token1");
    }

    @Override
    public void recharge(String cashYuan, String yuanBao, String productId, String productCount, String productName,
                         String orderNumber, String ext) {
        calls.add("recharge " + cashYuan + " " + orderNumber);
        // Payment is reported finished and successful before recharge returns.
        cashFinish(true);
    }

    @Override
    public void enterGame(Params params) {
        calls.add("enterGame " + params.getString("roleId"));
    }
}
