/*
 * Receives AppsFlyer's install-conversion and app-open attribution callbacks and turns each one
 * into an info log line. BJMAppsFlyerMediator1 passes a new instance to AppsFlyerLib.init. Nothing
 * is stored or forwarded, so the results appear only in the log.
 */
package sdk.proxy.component;

import com.appsflyer.AppsFlyerConversionListener;
import com.dratetor.proxy.utils.LogUtil;

import java.util.Map;

public class CompAppsFlyerConversionListener implements AppsFlyerConversionListener {

    public CompAppsFlyerConversionListener() {
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> map) {
        // A null map is logged with a fixed message instead of being formatted, so toString is
        // never called on null.
        if (map != null) {
            LogUtil.i(String.format("onInstallConversionDataLoaded : %s", map.toString()));
        } else {
            LogUtil.i("onInstallConversionDataLoaded's map is null");
        }
    }

    @Override
    public void onInstallConversionFailure(String s) {
        LogUtil.i(String.format("onInstallConversionFailure : %s", s));
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        if (map != null) {
            LogUtil.i(String.format("onAppOpenAttribution : %s", map.toString()));
        } else {
            LogUtil.i("onAppOpenAttribution's map is null");
        }
    }

    @Override
    public void onAttributionFailure(String s) {
        LogUtil.i(String.format("onAttributionFailure : %s", s));
    }
}
