/*
 * A single shared instance handles Facebook login and link sharing. Login answers at once with a
 * still valid current token. Otherwise it registers a result callback on the shared LoginManager
 * and starts a read-permission login. The host activity has to forward onActivityResult here so
 * the CallbackManager can deliver that result. Sharing sends the url as plain text to the Facebook
 * app through an intent.
 */
package com.obbedex.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obbedex.fb.callback.FBRequestLoginCallback;

import java.util.List;

/** Facebook login and link share for the global SDK. */
public class FBHelper {

    private static final FBHelper instance = new FBHelper();

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FBHelper getDefaultInstance() {
        return instance;
    }

    /** Logs in with the read permissions; a still valid token is answered at once. */
    public void requestFbLoginImmediately(Context context, List<String> permissions, final FBRequestLoginCallback callback) {
        // Called on every path, the cached-token one included, before any result.
        callback.beforeRequest();
        AccessToken current = AccessToken.getCurrentAccessToken();
        // An unexpired token skips the login, so no Facebook screen appears.
        if (current != null && !current.isExpired()) {
            callback.onSuccess(current.getToken());
            return;
        }
        // Registered on each call, before the login starts, so the outcome has a receiver.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                callback.onFail("user cancel");
            }

            @Override
            public void onError(FacebookException error) {
                callback.onFail(error.getMessage());
            }
        });
        // The context has to be an Activity; any other Context fails this cast.
        LoginManager.getInstance().logInWithReadPermissions((Activity) context, permissions);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding from the host activity, the login callback above never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Hands the link url to the Facebook app to share; an error when it is not installed. */
    public void share(Activity activity, String url, FacebookCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url).setPackage("com.facebook.katana");
        // resolveActivity gives null when no app under that package handles ACTION_SEND.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onError(new FacebookException("facebook app not installed"));
            return;
        }
        activity.startActivity(intent);
        // Success only means the Facebook app was opened; whether a post was made is unknown, so
        // the result is null.
        callback.onSuccess(null);
    }
}
