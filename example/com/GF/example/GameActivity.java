/*
 * Hosts the Cocos2d-x example game and connects it to RoundTable. The activity registers itself,
 * announces creation through sendEventMaster, and forwards every other overridden callback through
 * dispatchLiveEvent, passing the callback's arguments as an Object array in their declared order.
 * send turns the game's "name" or "name=json" strings into sendEventMaster calls, with the data
 * first and the name second.
 */
package com.GF.example;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.roundtable.RoundTable;

/**
 * 示例游戏 (Cocos2d-x): 生命周期交给 RoundTable, 事件用 sendEventMaster 发出
 */
public class GameActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered before the onCreate event is sent, so handlers of that event
        // can already reach it.
        RoundTable.setActivity(this);
        RoundTable.sendEventMaster("{\"activity\":\"PublishActivity\"}", "onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        RoundTable.dispatchLiveEvent("onStart", new Object[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RoundTable.dispatchLiveEvent("onResume", new Object[0]);
    }

    @Override
    protected void onPause() {
        // Tear-down callbacks are forwarded before super, set-up callbacks after it, so the SDK
        // sees the activity still in its earlier state when it is going away.
        RoundTable.dispatchLiveEvent("onPause", new Object[0]);
        super.onPause();
    }

    @Override
    protected void onStop() {
        RoundTable.dispatchLiveEvent("onStop", new Object[0]);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        RoundTable.dispatchLiveEvent("onDestroy", new Object[0]);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Listeners receive {requestCode, resultCode, data}; index order matters to whoever
        // unpacks the array.
        RoundTable.dispatchLiveEvent("onActivityResult", new Object[] {requestCode, resultCode, data});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RoundTable.dispatchLiveEvent("onRequestPermissionsResult", new Object[] {requestCode, permissions, grantResults});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RoundTable.dispatchLiveEvent("onNewIntent", new Object[] {intent});
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RoundTable.dispatchLiveEvent("onConfigurationChanged", new Object[] {newConfig});
    }

    @Override
    public void onBackPressed() {
        // Forwarded after super, which may already have begun finishing the activity.
        super.onBackPressed();
        RoundTable.dispatchLiveEvent("onBackPressed", new Object[0]);
    }

    /** 游戏发出一个事件: name 或 name=json */
    public void send(String event) {
        // Only the first '=' splits, so '=' inside the JSON stays in the data. "event_login" gives
        // name "event_login" and data ""; "event_pay={...}" gives "event_pay" and "{...}". Only
        // the name is trimmed.
        int eq = event.indexOf('=');
        String name = eq < 0 ? event : event.substring(0, eq);
        String data = eq < 0 ? "" : event.substring(eq + 1);
        RoundTable.sendEventMaster(data, name.trim());
    }
}
