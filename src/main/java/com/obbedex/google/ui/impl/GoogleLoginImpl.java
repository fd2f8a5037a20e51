/*
 * Runs Google sign-in from a lazily created singleton and forwards the outcome to the caller's
 * GoogleLoginCallBack. googleLogin shows a progress dialog, stores the context and callback,
 * builds a LoginPresenterImpl around this object and starts GoogleLoginPlusUtil.signIn. A Google
 * success or failure closes the dialog and is passed on, and a failure is also recorded in
 * statistics. Game-login results arrive through onSuccess and onError, which use the callback
 * stored by the latest googleLogin, so googleLogin must have run before them.
 */
package com.obbedex.google.ui.impl;

import android.content.Context;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.utils.DialogUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.presenter.ILoginPresenter;
import com.obbedex.google.presenter.impl.LoginPresenterImpl;
import com.obbedex.google.ui.IGoogleLogin;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class GoogleLoginImpl implements IGoogleLogin {

    private GoogleLoginCallBack googleLoginCallBack;

    private ILoginPresenter iLoginPresenter;

    private static GoogleLoginImpl googleLogin;

    private GoogleSignInResult result1;

    private String token1;

    private Context mContext;

    private static final String TAG = "GoogleLoginImpl";

    /**
     * The method is synchronized so that concurrent first calls share one instance.
     */
    public static synchronized GoogleLoginImpl getInstance() {
        if (googleLogin == null) {
            googleLogin = new GoogleLoginImpl();
        }
        return googleLogin;

    }


    @Override
    public void onSuccess() {
        DialogUtil.dismissProgressDialog();
        googleLoginCallBack.onGameLoginSuccess();
        LogProxy.d("GoogleLoginImpl", "success");
    }

    @Override
    public void onError(String errMsg) {
        // Unlike onSuccess, this tells the caller before it closes the dialog.
        googleLoginCallBack.onGameLoginFail(errMsg);
        DialogUtil.dismissProgressDialog();
        LogProxy.d("GoogleLoginImpl", "error");
    }

    public void googleLogin(Context context, final GoogleLoginCallBack googleLoginCallBack) {
        this.mContext = context;
        DialogUtil.showProgressDialog(mContext);
        // Each call replaces the stored callback and presenter, so later results go to the newest
        // caller.
        this.googleLoginCallBack = googleLoginCallBack;
        iLoginPresenter = new LoginPresenterImpl(mContext, this);
        // Game-login events on this inner callback are only logged and never forwarded. Only the
        // Google sign-in results reach the caller's callback.
        GoogleLoginPlusUtil.getInstance().signIn(new GoogleLoginCallBack() {

            @Override
            public void onGameLoginSuccess() {
                LogProxy.d(TAG, "onGameLoginSuccess");
            }

            @Override
            public void onGameLoginFail(String errMsg) {
                LogProxy.d(TAG, "onGameLoginFail");
            }

            @Override
            public void onGoogleLoginSuccess(String instanceId) {
                LogProxy.d(TAG, "onGoogleLoginSuccess");
                DialogUtil.dismissProgressDialog();
                googleLoginCallBack.onGoogleLoginSuccess(instanceId);

            }

            @Override
            public void onGoogleLoginFail(String result) {
                LogProxy.d(TAG, "onGoogleLoginFail result =" + result);
                // The failure is recorded under the label callgooglelogin with code 3 before the
                // caller is told.
                AcquisitionTools.getInstance().collectNetWorkError(mContext, "callgooglelogin", "3", "", result.toString());
                DialogUtil.dismissProgressDialog();
                googleLoginCallBack.onGoogleLoginFail(result);

            }
        });
    }


}
