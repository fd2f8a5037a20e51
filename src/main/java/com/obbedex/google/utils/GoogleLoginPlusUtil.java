/*
 * Launches the Google sign-in screen from a stored activity and holds the callback that is waiting
 * for its result; the host activity must forward onActivityResult here. signIn records the
 * callback before launching, and onActivityResult gives that callback the account's ID token, or
 * the failure's status message, once.
 */
package com.obbedex.google.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.google.utils.google.GoogleLoginCallBack;

/** Google sign-in: starts the sign-in screen (request code 9001) and reads its result. */
public class GoogleLoginPlusUtil {

    /**
     * Matched in onActivityResult, so results of other activities are ignored.
     */
    static final int RC_SIGN_IN = 9001;

    private static final GoogleLoginPlusUtil instance = new GoogleLoginPlusUtil();

    private Activity activity;
    private GoogleLoginCallBack callBack;

    public static GoogleLoginPlusUtil getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void signIn(GoogleLoginCallBack callBack) {
        this.callBack = callBack;
        if (activity == null) {
            callBack.onGoogleLoginFail("google login not initialized");
            return;
        }
        activity.startActivityForResult(GoogleSignIn.getSignInIntent(activity, AppInfoData.getGoogleServerClientId()), RC_SIGN_IN);
    }

    public void signOut() {
        if (activity != null) {
            GoogleSignIn.signOut(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN || callBack == null) {
            return;
        }
        // Cleared before delivery, so a second result with this request code finds no callback and
        // is dropped.
        GoogleLoginCallBack cb = callBack;
        callBack = null;
        GoogleSignInResult result = GoogleSignIn.getSignInResultFromIntent(resultCode, data);
        if (result.isSuccess()) {
            cb.onGoogleLoginSuccess(result.getSignInAccount().getIdToken());
        } else {
            cb.onGoogleLoginFail(result.getStatusMessage());
        }
    }
}
