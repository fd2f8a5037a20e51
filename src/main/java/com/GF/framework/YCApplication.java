/*
 * SDK application that hands each application lifecycle callback to the Proxyer singleton after
 * super. During attachBaseContext it also installs YCBasic as the component event listener, so SDK
 * results reach the game.
 */
package com.GF.framework;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dratetor.router.launcher.Proxyer;

/**
 * SDK 的 Application: 应用生命周期交给 Proxyer, 并装上把 SDK 结果交给游戏的监听
 */
public class YCApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Proxyer.getInstance().attachBaseContext(this, base);
        // Installed right after the attach, so it is already in place when applicationOnCreate
        // runs.
        Proxyer.getInstance().setComponentBasicEventListener(YCBasic.getInstance());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Proxyer.getInstance().applicationOnCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Proxyer.getInstance().applicationOnConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Proxyer.getInstance().onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Proxyer.getInstance().onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Proxyer.getInstance().onTrimMemory(level);
    }
}
