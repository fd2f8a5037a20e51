/*
 * Declares the account operations a presenter offers, each taking a context first:
 * account-and-password login, tryPlay, auto-login, Facebook and Google Play logins, binding and
 * listing bound accounts, registering, and e-mail verification codes and password resets. It
 * defines no return values, so outcomes are reported by the implementations.
 */
package com.obbedex.sdk.global.presenter.account;

import android.content.Context;

public interface IAccountPresenter {

    void login(Context context, String account, String password);

    void tryPlay(Context context);

    void autoLogin(Context context, int viewFlag, String account, String token, String currentPp);

    void requestFacebookLogin(Context context, String token);

    void requestGooglePlayLogin(Context context, String pp, String token);

    void bindWishNewAccount(Context context, String pp, String verifyCode, String pwd, String emailKey);

    void getEmailVerificationCode(Context context, String mEmail);

    void GlobalAccountBinding(Context context, String mBindPlatform, String token);

    void getAccountBindingList(Context context);

    void getRegisterEmailVerificationCode(Context context, String sendEmailType);

    void registerWishAccount(Context context, String pp, String verifyCode, String pwd, String emailKey);

    void emailFindPsw(Context context, String sendEmailType);

    void emailResetPsw(Context context, String sendEmailCode, String sendEmailType, String registerPwd);
}
