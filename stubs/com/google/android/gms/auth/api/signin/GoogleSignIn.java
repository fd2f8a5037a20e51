/*
 * Stand-in: Google sign-in (play-services-auth). The sign-in screen is asked for with an intent
 * (action com.google.android.gms.auth.SIGN_IN, extra server_client_id); its result signs in when it
 * is RESULT_OK and carries the extra "id_token", and fails otherwise.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class GoogleSignIn {

    private static GoogleSignInAccount lastAccount;

    public static Intent getSignInIntent(Context context, String serverClientId) {
        return new Intent("com.google.android.gms.auth.SIGN_IN").putExtra("server_client_id", serverClientId);
    }

    public static GoogleSignInResult getSignInResultFromIntent(int resultCode, Intent data) {
        String token = data == null ? null : data.getStringExtra("id_token");
        if (resultCode != Activity.RESULT_OK || token == null) {
            return new GoogleSignInResult(null, resultCode == Activity.RESULT_CANCELED ? "sign in cancelled" : "sign in failed");
        }
        lastAccount = new GoogleSignInAccount(token);
        return new GoogleSignInResult(lastAccount, "success");
    }

    public static void signOut(Context context) {
        lastAccount = null;
    }
}
