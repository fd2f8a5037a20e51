package com.obbedex.sdk.global.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.obbedex.sdk.global.R;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.ui.base.BJMGFExDialog;

import java.net.InetSocketAddress;
import java.net.Socket;

public class SdkUtils {

    /**
     * Whether Google's services answer from here: a connection to the host:port the channel
     * settings name as googleCheckHost (none named: not reachable). Sets BJMGFSdk.isConnectGoogle.
     */
    public static class checkNetWorkGoogleAvailable extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            String host = BaseSdkTools.getInstance().getParam("googleCheckHost");
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            int colon = host.lastIndexOf(':');
            try {
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(colon < 0 ? host : host.substring(0, colon),
                        colon < 0 ? 443 : Integer.parseInt(host.substring(colon + 1))), 3000);
                socket.close();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean connected) {
            BJMGFSdk.getInstance().isConnectGoogle = connected;
            AppInfoData.setConnectGoogle(connected);
        }
    }

    /**
     * Asks msg; yes opens the wish-account page (21): to bind (register false) or to register a
     * new account and log in with it (register true); no cancels the request.
     */
    public static void dialogUtils(final Activity activity, String msg, final boolean register) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.bjmgf_sdk_dialog_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new BJMGFExDialog(activity, activity, 21, register).show();
                    }
                })
                .setNegativeButton(activity.getString(R.string.bjmgf_sdk_dialog_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onCancel();
                    }
                })
                .show();
    }

    /** The current account's login type code (see BaseSdkTools.getCurrentPassportTypeCode). */
    public static String getCurrentPassportTypeCode() {
        return BaseSdkTools.getInstance().getCurrentPassportTypeCode(BJMGFSdk.getInstance().mContext);
    }

    /** Tells a refused bind (msg) to the player, and to the game as the bind's error. */
    public static void hintDialog(String msg, Context context, String platform, IBaseView view) {
        if (view != null) {
            view.showError("");
        }
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getString(R.string.bjmgf_sdk_dialog_ok), null)
                .show();
        BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onError(platform, msg);
    }
}
