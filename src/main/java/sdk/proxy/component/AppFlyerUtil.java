/*
 * Detects the first launch of each app version by keeping the last seen version code in a private
 * preferences file. The enum's single INSTANCE holds only the file and key names, so calls share
 * no changing state.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratetor.proxy.utils.AppUtil;

public enum AppFlyerUtil {

    INSTANCE;


    AppFlyerUtil() {

    }

    private final String SPFILE = "af_sdk_install_sp";
    private final String SPKEY = "af_install";

    public boolean isSdkInstall(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SPFILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String cuVersion = AppUtil.getAppVersionCode(context);
        String beforeVersion = sp.getString(SPKEY, "");
        // 此版本第一次
        if (!"".equals(beforeVersion)) {
            // Example: stored "12" and current "12" returns false without writing. Current "13"
            // falls through, stores "13" and returns true. An empty stored value also stores and
            // returns true.
            if (cuVersion.equals(beforeVersion)) {
                return false;
            }
        }

        edit.putString(SPKEY, cuVersion);
        // commit writes synchronously, so a second call in the same launch already sees this
        // version and returns false.
        edit.commit();
        return true;
    }

    public boolean paramsIsValid(String origin){
        return false;
    }


}
