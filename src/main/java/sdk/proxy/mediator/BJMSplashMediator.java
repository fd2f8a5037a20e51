/*
 * Splash plugin that turns engine calls into BJMSplashFunction calls and keeps the splash on
 * screen until a seconds counter reaches three. showSplash starts the counter on mhandle and asks
 * the channel for splash image names. It chooses the landscape or portrait list from the
 * activity's orientation and shows it at a fixed 1.5-second interval. dissmissSplash stops the
 * counter and removes the splash either at once or after the time left. It then sends
 * onSdkSplashFinished to the engine and reports collect events. The cocos2d-x and U3d entry points
 * only forward to these two methods.
 */
package sdk.proxy.mediator;

import android.os.Handler;

import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;

import gf.roundtable.util.FTMediator;

import java.util.ArrayList;
import java.util.List;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.ISplashProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.SplashListener;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;

/**
 * 闪屏
 */
public class BJMSplashMediator extends RTPlugin implements ISplashProtocol
{
    /**
     * Set in initApplication; if no collect plugin is found it stays null and event reporting is
     * skipped.
     */
    private ICollectProtocol collectPlugin;

    /**
     * Whole seconds counted by timeRunable since showSplash started it.
     */
    private int currentSecond = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this plugin.
     */
    private Handler mhandle = new Handler();

    @Override
    public void initApplication(Params args)
    {
        collectPlugin = FTMediator.getInstance().navigation(ICollectProtocol.class);
    }

    /**
     * cocos2d-x 闪屏调用
     */
    public void cocos2dShowSplash(Params args) {
        // args is ignored and the interval is fixed at 1.5 seconds.
        showSplash(1.5f);
    }
    /**
     * cocos2d-x 关闭闪屏调用
     */
    public void cocos2dCloseSplash(Params args) {
        dissmissSplash("");
    }

    /**
     * U3d 闪屏调用
     */
    public void u3dShowSplash() {
        showSplash(1.5f);
    }
    /**
     * U3d 关闭闪屏调用
     */
    public void u3dCloseSplash() {
        dissmissSplash("");
    }

    /**
     * The second argument is not used; 1.5f is passed on instead. The counter starts before the
     * channel answers, so channel delay counts toward the three seconds.
     */
    @Override
    public void showSplash(float second) {
        LogUtil.i("show splash");
        mhandle.post(timeRunable);
        FTMediator.getInstance().getChannel().startSplash(new SplashListener() {
            public void success(String[] landscapeList, String[] portraitList) {
                LogUtil.i("channel return splash");

                List<String> splashIds = new ArrayList<>();

                // A true result selects the landscape list, otherwise the portrait list; an empty
                // list lets BJMSplashFunction report completion right away.
                if (ScreenUtil.screenOrientation(getActivity())) {
                    if (landscapeList.length > 0) {
                        for (String id : landscapeList) {
                            splashIds.add(id);
                        }
                    }
                } else {
                    if (portraitList.length > 0) {
                        for (String id : portraitList) {
                            splashIds.add(id);
                        }
                    }
                }
                LogUtil.i("splash plugin start show splash");
                BJMSplashFunction.getInstance().showSplash(1.5f, splashIds, new BJMSplashFunction.Listener() {
                    // Tells the engine the splash finished once the last image has shown; dismiss
                    // and splashStart do nothing here.
                    public void splashComplete() {
                        GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
                    }

                    public void dismiss()
                    {

                    }

                    public void splashStart()
                    {

                    }
                });
            }
        });
    }

    @Override
    public void dissmissSplash(String callNum)
    {
        try {
            LogUtil.i("dismiss splash");

            if (mhandle != null) {
                mhandle.removeCallbacks(timeRunable);
                // Example: at currentSecond 1 the removal is posted on the main looper after (3 -
                // 1) * 1000 = 2000 ms; at 3 or more it happens now.
                if (currentSecond >= 3) {
                    BJMSplashFunction.getInstance().dissmissSplash("");
                    GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
                } else {
                    new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BJMSplashFunction.getInstance().dissmissSplash("");
                            GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
                        }
                    }, (3 - currentSecond) *1000);
                }
            }
            else {
                BJMSplashFunction.getInstance().dissmissSplash("");
                GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
            }
            // When the enter type is 1 one extra event is sent first; the same CollectInfo is
            // reused with its event id overwritten.
            if (collectPlugin != null)
            {
                CollectInfo collectInfo = new CollectInfo();
                if (projectInfo().getEnterType() == 1)
                {
                    collectInfo.setEventId("-997");
                    collectPlugin.collectApplication(collectInfo);
                }
                collectInfo.setEventId("-994");
                collectPlugin.collectApplication(collectInfo);
            }
        }
        catch (Exception e)
        {
            // On any exception the splash is still removed and the engine still gets the finished
            // signal.
            e.printStackTrace();
            BJMSplashFunction.getInstance().dissmissSplash("");
            GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
        }
    }


    /**
     * The first increment runs as soon as it is posted, so a dismiss 0.5 seconds after show sees 1
     * and waits 2000 ms. It reposts itself every second until dissmissSplash removes it.
     */
    private Runnable timeRunable = new Runnable() {
        public void run() {
            currentSecond++;
            mhandle.postDelayed(this, 1000);
        }
    };
}
