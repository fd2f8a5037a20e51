package sdk.roundtable.base.port.function;

import java.util.ArrayList;

import sdk.roundtable.listener.ISplashCallback;

/**
 * Splash interface.
 */
public interface IRTSplashFunctionPort {

    /**
     * show splash screen.
     */
    void showSplash(ArrayList<String> splashUrls, float splashShowTime, ISplashCallback callback);

    /**
     * dismiss splash screen.
     */
    void dissmissSplash(String gameUid);
}
