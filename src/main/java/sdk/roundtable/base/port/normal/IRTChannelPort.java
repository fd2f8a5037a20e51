/*
 * Declares channel operations for login and logout, steps before and after the login request,
 * exiting, patching, update URLs and splash; exit, download URL and splash report back through
 * ICommonCallBack.
 */
package sdk.roundtable.base.port.normal;

import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.Params;

public interface IRTChannelPort {

    void login();

    void logout();

    void afterLoginRequest(String userinfo);

    void loginFinish(String params);

    void beforeLoginRequest();

    void loginExtra();

    /**
     * Returns a string built from Params, as sdkVersion also does.
     */
    String ext(Params params);
    
    void exitGame(ICommonCallBack listener);

    void updatePatch();

    void getUpdateDownloadUrl(Params params, ICommonCallBack listener);

    void cashOver(boolean isHorizontal);

    String sdkVersion(Params params);

    void startSplash(ICommonCallBack listener, Params params);
}
