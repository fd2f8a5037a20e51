/*
 * Drives the Facebook and Google sign-in helpers through their request and onActivityResult steps
 * with made-up result intents. Each test asks twice: first the result is RESULT_CANCELED with no
 * data, then RESULT_OK with a token extra. got records each callback in order, so one assertion
 * checks both outcomes and their order.
 */
package com.obbedex.fb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.obbedex.fb.callback.FBRequestLoginCallback;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Third-party sign-in results reach the global SDK through BJMGFSdk.onActivityResult: Facebook
 * (64206) tells a cancel by the exact text "user cancel", Google (9001) hands on the id token.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInResultTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new test instance for each test method, so got starts empty in both tests.
     */
    private final List<String> got = new ArrayList<String>();

    @Test
    public void facebookLoginAnswersTokenOrUserCancel() {
        FBRequestLoginCallback callback = new FBRequestLoginCallback() {
            public void onSuccess(String token) { got.add("ok:" + token); }
            public void onFail(String msg) { got.add("fail:" + msg); }
            public void beforeRequest() { }
        };
        // A request comes before each result, so a callback is waiting when the result is passed
        // in.
        FBHelper.getDefaultInstance().requestFbLoginImmediately(activity, Collections.singletonList("public_profile"), callback);
        // A cancel with no intent reaches onFail with the exact message "user cancel".
        FBHelper.getDefaultInstance().onActivityResult(64206, Activity.RESULT_CANCELED, null);
        FBHelper.getDefaultInstance().requestFbLoginImmediately(activity, Collections.singletonList("public_profile"), callback);
        // The token comes from the access_token extra of the result intent.
        FBHelper.getDefaultInstance().onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        assertEquals("[fail:user cancel, ok:fb-token]", got.toString());
    }

    @Test
    public void googleSignInAnswersIdTokenOrFailure() {
        GoogleLoginCallBack callBack = new GoogleLoginCallBack() {
            public void onGoogleLoginSuccess(String token) { got.add("ok:" + token); }
            // Only the fact of failure is recorded; the message text is not checked.
            public void onGoogleLoginFail(String message) { got.add("fail"); }
            public void onGameLoginSuccess() { }
            public void onGameLoginFail(String message) { }
        };
        // init binds the helper to this activity before any signIn.
        GoogleLoginPlusUtil.getInstance().init(activity);
        GoogleLoginPlusUtil.getInstance().signIn(callBack);
        GoogleLoginPlusUtil.getInstance().onActivityResult(9001, Activity.RESULT_CANCELED, null);
        GoogleLoginPlusUtil.getInstance().signIn(callBack);
        // The id_token extra is what onGoogleLoginSuccess receives.
        GoogleLoginPlusUtil.getInstance().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("id_token", "gg-token"));
        assertEquals("[fail, ok:gg-token]", got.toString());
    }
}
