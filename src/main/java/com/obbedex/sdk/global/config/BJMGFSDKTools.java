/*
 * Holds shared account state and small UI and permission helpers behind one lazily created
 * instance. The Facebook access token and the two public account-name strings live on that
 * instance, so every caller of getInstance sees the same values. The presenter, for example,
 * copies currentAccountName into the current passport when a rename succeeds. checkDialogType
 * decides whether a requested dialog page should be held back, given the dialog already open.
 * setAccountLoginListIconAndTitle picks an account-list icon from the pp string, and
 * requestPermissions only reports whether external-storage write access is already granted.
 */
package com.obbedex.sdk.global.config;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.AccessToken;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.global.R;
import com.dratetor.language.loader.LanguageLoader;

public class BJMGFSDKTools {
    private AccessToken mFBAccessToken;
    public String accountFromForget = "";
    /**
     * Read by the presenter's rename-success branch, which writes it into the current passport's
     * pp, so it must be set before that request's response arrives.
     */
    public String currentAccountName = "";

    public AccessToken getFBAccessToken() {
        return mFBAccessToken;
    }

    public void setFBAccessToken(AccessToken mFBAccessToken) {
        this.mFBAccessToken = mFBAccessToken;
    }

    private BJMGFSDKTools() {

    }

    private static BJMGFSDKTools bjmgfsdkTools;

    /**
     * Synchronized on the class so that two threads reaching this on first use cannot each create
     * an instance.
     */
    public synchronized static BJMGFSDKTools getInstance() {
        if(bjmgfsdkTools == null) {
            bjmgfsdkTools = new BJMGFSDKTools();
        }
        return bjmgfsdkTools;
    }

    private static final String TAG = BJMGFSDKTools.class.getSimpleName();
    /**
     * 校验对话框类型
     */

    public boolean checkDialogType(BJMGFDialog bjmgfsdkdialog, int dialogType) {
        // Returns true only when the requested page should not be opened. A null dialog, or a
        // requested type of 1, 7 or 8, returns false before the dialog is inspected.
        if(bjmgfsdkdialog == null) {
            return false;
        }
        if(dialogType == 1) {
            return false;
        }
        if(dialogType == 7) {
            return false;
        }
        if(dialogType == 8) {
            return false;
        }
        //判断如果开启的是同样的界面，则不做处理
        if(bjmgfsdkdialog.getPageType() == dialogType) {
            // Asking again for the page type the dialog already holds is treated as a duplicate,
            // whether or not it is showing.
            LogProxy.i(TAG, "has open same dialog "+dialogType);
            return true;
        }
        // An open dialog of another type blocks the request only if it is the init page (1) or the
        // login page (7). An open logout page (2) is dismissed and the method returns false.
        // Example: showing type 2 and requesting 3 gives a dismiss, then false.
        if(bjmgfsdkdialog.isShowing()) {
            if(bjmgfsdkdialog.getPageType() == 1) {
                LogProxy.i(TAG, "has open init dialog");
                return true;
            }
            if(bjmgfsdkdialog.getPageType() == 7) {
                LogProxy.i(TAG, "has open login dialog");
                return true;
            }
            if(bjmgfsdkdialog.getPageType() == 2) {
                LogProxy.i(TAG, "has open logout dialog");
                bjmgfsdkdialog.dismiss();
            }
        }
        return false;
    }

    public void setAccountLoginListIconAndTitle(Context mContext,PassPort passPort,TextView textView,ImageView icon){
        // The branches are tested in order, so a pp containing both "@t" and "@fb" counts as a
        // trial account. Only the trial branch sets text: the localized trial label, a space, and
        // pp up to its first '@'. For example, "abc@t1" gives the label plus " abc". The other
        // branches leave textView as it was.
        if(passPort.getPp().contains("@t")) {//试玩
            textView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_account_role_try_name")+" "+passPort.getPp().substring(0, passPort.getPp().indexOf("@")));
            icon.setImageResource(R.drawable.bjmgf_sdk_account_list_logo_wish); //试玩使用wish的logo图标
        }else if(passPort.getPp().contains("@gg")) {//google
            icon.setImageResource(R.drawable.bjmgf_sdk_account_list_logo_google);
        }else if(passPort.getPp().contains("@fb")) { //facebook
            icon.setImageResource(R.drawable.bjmgf_sdk_account_list_logo_fb);
        }else if(passPort.getPp().contains("@nv")) { //naver
            icon.setImageResource(R.drawable.bjmgf_sdk_account_list_logo_naver);
        }else {//帐号
            icon.setImageResource(R.drawable.bjmgf_sdk_account_list_logo_wish);
        }
    }

    /**
     * 检查存储权限是否已授予
     */
    public boolean requestPermissions(Context mContext) {
        // Any exception from the permission check is printed and reported as not granted.
        try {
            //储存权限
            int permissionWRITE_EXTERNAL_STORAGE = ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionWRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
