/*
 * Hosts the Unity example game. The activity publishes itself as UnityPlayer.currentActivity and
 * forwards each lifecycle and system callback it overrides to the BRIVADEX singleton, using the
 * same before-super and after-super order as the Cocos activity. send packs a "name" or
 * "name=json" string into a fastjson command and passes it to SDKProxyManager.SendToSDKProxy.
 */
package com.GF.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.garlatra.brivadex.BRIVADEX;
import com.unity3d.player.UnityPlayer;

/**
 * 示例游戏 (Unity): 生命周期交给 BRIVADEX, 命令用 SDKProxyManager.SendToSDKProxy 发出
 */
public class UnityGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before BRIVADEX.onCreate runs, so anything reading UnityPlayer.currentActivity
        // during that call finds this activity.
        UnityPlayer.currentActivity = this;
        BRIVADEX.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BRIVADEX.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        BRIVADEX.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        BRIVADEX.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BRIVADEX.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BRIVADEX.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BRIVADEX.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BRIVADEX.getInstance().onNewIntent(intent);
    }

    /** 游戏发出一个命令: name 或 name=json, 作为 {"eventName","eventData"} */
    public void send(String event) {
        // Splits at the first '=' as the Cocos activity does, but the name is trimmed and the data
        // is parsed rather than passed as text.
        int eq = event.indexOf('=');
        JSONObject command = new JSONObject();
        command.put("eventName", (eq < 0 ? event : event.substring(0, eq)).trim());
        if (eq >= 0) {
            // eventData holds the parsed JSON value, not a string. It is left out when there is no
            // '=', and SendToSDKProxy then sends "". Malformed JSON makes JSON.parse throw before
            // anything is sent.
            command.put("eventData", JSON.parse(event.substring(eq + 1)));
        }
        SDKProxyManager.SendToSDKProxy(command.toString());
    }
}
