package com.obbedex.sdk.global.ui.view.account.findpwd;

/** A page that asked for a check code by e-mail; told the key the answer carries. */
public interface ISendEmailView {
    void showSendEmailSuccess(String emailKey);
}
