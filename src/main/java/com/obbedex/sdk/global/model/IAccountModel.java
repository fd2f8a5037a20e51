/*
 * Declares the SDK's account operations: password, trial, automatic, Facebook and Google login,
 * registration and binding, and email verification and password reset. Every method takes a
 * Context and returns nothing, handing its outcome to the BaseResultCallbackListener passed in
 * instead.
 */
package com.obbedex.sdk.global.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * <p>
 * <br>@explain (账号管理的接口类)
 */
public interface IAccountModel {

    /**
     * 试玩转正，注册账号
     */
    void registerWishAccount(Context context, String psp, String verifyCode, String pwd, String replace, BaseResultCallbackListener baseResultCallback);

    /**
     * 登陆
     */
    void login(Context context, String u, String p, BaseResultCallbackListener baseResultCallback);

    /**
     * 自动登陆
     */
    void autoLogin(Context context, String token, String uid, BaseResultCallbackListener listener);

    /**
     * 试玩转正，修改账号
     */
    void bindWishNewAccount(Context context, String u, String verifyCode, String pwd, String replace, BaseResultCallbackListener baseResultCallback);

    /**
     * 获取邮箱验证码
     */
    void getEmailVerificationCode(Context context, String email, BaseResultCallbackListener baseResultCallback);

    /**
     * fb登陆
     */
    void requestFacebookLogin(Context context, String fbToken, BaseResultCallbackListener baseResultCallback);

    /**
     * gg登陆
     */
    void requestGooglePlayLogin(Context context, String idToken, String client_id, BaseResultCallbackListener baseResultCallback);

    /**
     * 试玩登陆
     */
    void tryLogin(Context context, String tryKey, BaseResultCallbackListener listener);

    /**
     * 绑定账号
     */
    void GlobalAccountBinding(Context mContext, String pp, String replace, BaseResultCallbackListener baseResultCallback);

    /**
     * 获取全局可绑定第三方账号列表
     */
    void getAccountBindingList(Context mContext, BaseResultCallbackListener baseResultCallback);

    /**
     * 获取全局注册邮箱验证码
     */
    void getRegisterEmailVerificationCode(Context mContext, String email, BaseResultCallbackListener baseResultCallback);

    /**
     * Requests a password-recovery email for the given address; the implementation posts it to
     * emailFindPwd.do.
     */
    void emailFindPsw(Context context, String email, BaseResultCallbackListener baseResultCallback);

    /**
     * Resets the password using the emailed verifyCode; the argument order puts verifyCode before
     * email, unlike the other email calls that take the address first.
     */
    void emailResetPsw(Context context, String verifyCode, String email, String pwd, BaseResultCallbackListener baseResultCallback);

}
