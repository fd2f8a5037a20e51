/*
 * Activity for the RT example game. onCreate hands RTGlobal the activity and a printing ICallback,
 * then runs the onCreate event and initialises the two plugins by title. Resume, pause and destroy
 * go to RTGlobal.dispatchLiveEvent, pause and destroy before super and resume after it.
 */
package com.GF.example.rtgame;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.util.Params;

/**
 * RT 示例游戏的 Activity: 交出自己与 ICallback (打印听到的每个回答), 初始化插件, 生命周期交给 RTGlobal
 */
public class RTGameActivity extends Activity {

    /**
     * A dynamic proxy answers every ICallback method the same way: it prints the method name and,
     * when there are any, its arguments, and returns null.
     */
    static final ICallback CALLBACK = (ICallback) Proxy.newProxyInstance(ICallback.class.getClassLoader(),
            new Class[] {ICallback.class}, (proxy, method, args) -> {
                System.out.println("game <- " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                return null;
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity and listener are set before the onCreate and initPlugins events run, so answers
        // during plugin start-up already reach CALLBACK.
        RTGlobal.INSTANCE.setActivity(this);
        RTGlobal.INSTANCE.setListener(CALLBACK);
        RTEvent.INSTANCE.onCreate().exec();
        // The titles must match plugins named in assets/bjmgf_class; the Params passed are empty.
        RTEvent.INSTANCE.initPlugins(new String[] {"examplechannel", "android_permission"}, new Params()).exec();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RTGlobal.dispatchLiveEvent("onResume", new Object[0]);
    }

    @Override
    protected void onPause() {
        RTGlobal.dispatchLiveEvent("onPause", new Object[0]);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RTGlobal.dispatchLiveEvent("onDestroy", new Object[0]);
        super.onDestroy();
    }
}
