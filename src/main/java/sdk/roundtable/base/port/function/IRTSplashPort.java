package sdk.roundtable.base.port.function;

/**
 * Splash interface.
 */
public interface IRTSplashPort {

    /**
     * open splash screen.
     */
    void openSplash();

    /**
     * close splash screen.
     */
    void closeSplash();
}
