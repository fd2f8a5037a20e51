/*
 * Answers app and device queries through the component's context, mostly by delegating to AppUtil.
 * The locale, SIM operator, app label and Android ID are read straight from the platform. The SIM
 * and ID getters return "" where the platform gives null.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.component.ServiceComponent;

import java.util.Locale;

import sdk.proxy.protocol.AppToolProtocol;

/**
 * 应用与设备信息工具. 读不到的值为 ""
 */
public class AppToolComponent extends ServiceComponent implements AppToolProtocol {

    @Override
    public boolean isEmulator() {
        return AppUtil.isEmulator(getContext());
    }

    @Override
    public void openHardwareAccelerated(Activity activity) {
        // Passing the flag as both value and mask turns hardware acceleration on for this window
        // and leaves the other flags alone. The activity must not be null.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public String getCurProcessName() {
        return AppUtil.getCurProcessName(getContext());
    }

    @Override
    public int getTargetSdkVersion() {
        return AppUtil.getTargetSdkVersion(getContext());
    }

    @Override
    public String getAppName() {
        // The application label from the manifest, resolved through the package manager.
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }

    @Override
    public String getAppVersionCode() {
        return AppUtil.getAppVersionCode(getContext());
    }

    @Override
    public String getAppVersionName() {
        return AppUtil.getAppVersionName(getContext());
    }

    @Override
    public String getSystemLanguage() {
        // Only the language code of the default locale, such as "zh", without the region.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 如 "zh-CN"
     */
    @Override
    public String getSystemLanguageWithArea() {
        // Joins language and country with '-'. When the locale has no country, the result ends in
        // the dash, for example "en-".
        return getSystemLanguage() + "-" + getSystemArea();
    }

    @Override
    public String getSystemArea() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getModel() {
        return AppUtil.getModel();
    }

    @Override
    public String getCurNetworkType() {
        return AppUtil.getCurNetworkType(getContext());
    }

    @Override
    public String getSimOperator() {
        TelephonyManager tm = telephony();
        // A missing TelephonyManager or a null operator value gives "". The getter is called a
        // second time to produce the returned value.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    @Override
    public String getSimOperatorName() {
        TelephonyManager tm = telephony();
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }

    @Override
    public String getSystemVersion() {
        return AppUtil.getSystemVersion();
    }

    @Override
    public String getNumber() {
        return AppUtil.getNumber(getContext());
    }

    @Override
    public String getDeviceImei() {
        return AppUtil.getDeviceImei(getContext());
    }

    @Override
    public String getUniqueId() {
        // ANDROID_ID from secure settings. A null result becomes "", so callers never get null.
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    public String getMac() {
        return AppUtil.getMac(getContext());
    }

    @Override
    public String getMetaData(String key) {
        return AppUtil.getMetaData(getContext(), key);
    }

    @Override
    public String getCurrentAppPackageName() {
        return AppUtil.getCurrentAppPackageName(getContext());
    }

    @Override
    public void toast(final String msg) {
        ApplicationUtil.showToast(getContext(), msg);
    }

    /**
     * getSystemService may return null, and both SIM getters check for that before use.
     */
    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
