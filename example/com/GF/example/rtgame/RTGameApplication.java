/*
 * Starts the RT framework with the application: attachBaseContext runs RTEvent's attach event
 * after super has set the base context, and onCreate runs initApplication.
 */
package com.GF.example.rtgame;

import android.app.Application;
import android.content.Context;

import sdk.roundtable.base.RTEvent;

/**
 * RT 示例游戏的 Application: 插件 (assets/bjmgf_class, sdk.xml) 在 attachBaseContext 时载入
 */
public class RTGameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        RTEvent.INSTANCE.attachBaseContext(this, base).exec();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RTEvent.INSTANCE.initApplication(this).exec();
    }
}
