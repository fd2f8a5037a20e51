/*
 * Shows the channel's splash images for the current screen orientation and, once the sequence
 * ends, tells both the Unity side and the engine that the splash has finished. Showing and
 * removing go through the shared SplashHelper singleton, and the lifecycle binding and the cocos2d
 * and u3d entry points all lead to the same show and dismiss paths.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.event.function.Action;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.SplashProtocol;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashComponent extends ExtendServiceComponent implements SplashProtocol {
    private final float mSecond = 1.5f;

    @Override
    public void onCreate(Activity activity, Params params) {
        super.onCreate(activity, params);
        // Removal is also tied to router lifecycle event 200, so the overlay is taken down by the
        // lifecycle without an explicit close call.
        bindLifecyleEvent(200, new Action() {
            @Override
            public void call() {
                dissmissSplash();
            }
        });
    }

    @Override
    public void showSplash(float second) {
        List<String> images = new ArrayList<>();
        // A true result selects the channel's landscape image names and false the portrait ones;
        // both arrays are copied into a fresh list that SplashHelper may append to.
        if (ScreenUtil.screenOrientation(getActivity())) {
            images.addAll(Arrays.asList(ComponentPool.getInstance().getChannelComponent().landscapeSplash()));
        } else {
            images.addAll(Arrays.asList(ComponentPool.getInstance().getChannelComponent().portraitSplash()));
        }

        // Every image is held for mSecond, 1.5 seconds, so three images in total finish after 4.5
        // seconds and then splashComplete sends the two finish notifications.
        SplashHelper.getInstance().showSplash(getActivity(), mSecond, images, new SplashHelper.Listener() {
            @Override
            public void splashStart() {

            }

            @Override
            public void splashComplete() {
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doSplashFinished", "").toString());
                GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
            }

            @Override
            public void dismiss() {

            }
        });
    }

    @Override
    public void dissmissSplash() {
        SplashHelper.getInstance().dissmiss();
    }

    public void cocos2dShowSplash() {
        showSplash(mSecond);
    }

    public void cocos2dCloseSplash() {
        dissmissSplash();
    }

    public void u3dShowSplash() {
        showSplash(mSecond);
    }

    public void u3dCloseSplash() {
        dissmissSplash();
    }
}
