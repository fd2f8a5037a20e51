/*
 * Base channel component giving default answers for a channel: login, logout and payment do
 * nothing, splash lists are empty, order creation is allowed and the update check answers at once
 * with an empty URL. It holds account details, a login flag and two codes that other components
 * set. IMEI reads go first to a registered CollectionProtocol component and fall back to the
 * device. Resources, theme and system services come from the base context of the application
 * returned by getApplication.
 */
package com.dratetor.router.component;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.lifecycle.ApplicationProtocol;
import com.dratetor.router.protocol.lifecycle.ChannelComponentLifecycleProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

public class ChannelServiceComponent
        extends ServiceComponent
        implements ChannelComponentLifecycleProtocol, ApplicationProtocol {

    /**
     * Both codes start as "" rather than null; the setters store whatever they are given, null
     * included.
     */
    private String adCode;
    private String official;

    /**
     * Starts as an empty AccountInfo; setAccountInfo can replace it with null, which
     * EventManageComponent.logout checks before clearing.
     */
    private AccountInfo accountInfo;
    /**
     * Defaults to false; EventManageComponent sets it true when login data arrives and false on an
     * empty login or on logout.
     */
    private boolean isLogin;

    public ChannelServiceComponent() {
        adCode = "";
        official = "";
        accountInfo = new AccountInfo();
    }

    @Override
    public String ext(ZhifuInfo zhifuInfo) {
        // No extra payment data by default; the result is null, not "".
        return null;
    }

    @Override
    public void login() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
    }

    @Override
    public void exitGame() {
        // ExtendChannelComponent calls this through super before emitting its own event, so the
        // listener is notified first.
        ProxyPool.getInstance().getComponentBasicEventListener().exitGame();
    }

    @Override
    public String getImei() {
        try {
            // A missing CollectionProtocol component raises NotFoundComponentException, which
            // routes to the local device read.
            return ComponentPool.getInstance()
                    .getComponent(CollectionProtocol.class)
                    .getImei();
        } catch (NotFoundComponentException e) {
            return getDeviceImei();
        }
    }

    @Override
    public void getUpdateDownloadUrl(CheckVersionListener listener) {
        // Calls back synchronously with an empty URL, so by default there is no update to
        // download.
        listener.callback("");
    }

    public String adCode() {
        return adCode;
    }

    @Override
    public String omCode() {
        return "";
    }

    public String official() {
        return official;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public boolean requestCreateOrder() {
        // The default lets order creation go ahead.
        return true;
    }

    @Override
    public String[] portraitSplash() {
        // Empty arrays rather than null, so callers that loop over them see no splash images.
        return new String[0];
    }

    @Override
    public String[] landscapeSplash() {
        return new String[0];
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Falls back to ANDROID_ID if the IMEI read is refused. Returns "" if any other step throws,
     * for example when the telephony service is missing.
     */
    private String getDeviceImei() {
        String mDeviceId = "";

        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // True when getPhoneType is not 0 (PHONE_TYPE_NONE), that is, when the device reports
            // a phone radio; without one only ANDROID_ID is read.
            boolean readPhoneStatePermission = tm.getPhoneType() != 0;

            if (readPhoneStatePermission) {
                try {
                    // getDeviceId can return null, and that null is returned as is.
                    mDeviceId = tm.getDeviceId();
                } catch (SecurityException e) {
                    Debugger.i(e.getMessage());
                    mDeviceId = Settings.Secure.getString(getContext()
                            .getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                mDeviceId = Settings.Secure.getString(getContext()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
            }

        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }

        return mDeviceId;
    }

    @Override
    public Resources getResources() {
        // Every resource, theme and service call goes to the application's base context, so
        // getApplication must return a set application before these are used.
        return getApplication().getBaseContext().getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return getApplication().getBaseContext().getTheme();
    }

    @Override
    public Object getSystemService(String name) {
        return getApplication().getBaseContext().getSystemService(name);
    }
}
