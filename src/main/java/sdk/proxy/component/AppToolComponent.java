package sdk.proxy.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import java.util.Locale;

import sdk.proxy.protocol.AppToolProtocol;

/**
 * 应用与设备信息工具. 读不到的值为 ""
 */
public class AppToolComponent extends ServiceComponent implements AppToolProtocol {

    @Override
    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    @Override
    public void openHardwareAccelerated(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public String getCurProcessName() {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    @Override
    public int getTargetSdkVersion() {
        return getContext().getApplicationInfo().targetSdkVersion;
    }

    @Override
    public String getAppName() {
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }

    @Override
    public String getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    @Override
    public String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 如 "zh-CN"
     */
    @Override
    public String getSystemLanguageWithArea() {
        return getSystemLanguage() + "-" + getSystemArea();
    }

    @Override
    public String getSystemArea() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * "WIFI", "MOBILE" 等, 无网络时为 ""
     */
    @Override
    public String getCurNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    @Override
    public String getSimOperator() {
        TelephonyManager tm = telephony();
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    @Override
    public String getSimOperatorName() {
        TelephonyManager tm = telephony();
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }

    @Override
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getNumber() {
        try {
            String number = telephony().getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            return "";
        }
    }

    @Override
    public String getDeviceImei() {
        try {
            String imei = telephony().getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            return "";
        }
    }

    @Override
    public String getUniqueId() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    public String getMac() {
        try {
            WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            return "";
        }
    }

    /**
     * AndroidManifest 中 application 的 meta-data, 没有时为 ""
     */
    @Override
    public String getMetaData(String key) {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getCurrentAppPackageName() {
        return getContext().getPackageName();
    }

    @Override
    public void toast(final String msg) {
        final Context context = getContext();
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }, ThreadToken.UI);
    }

    private PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
