/*
 * Stores the context and the login view it is given at construction; it adds no behaviour, since
 * ILoginPresenter declares no methods.
 */
package com.obbedex.google.presenter.impl;

import android.content.Context;

import com.obbedex.google.presenter.ILoginPresenter;
import com.obbedex.google.ui.IGoogleLogin;

/** Holds the screen the Google game login reports to. */
public class LoginPresenterImpl implements ILoginPresenter {

    private final Context context;
    private final IGoogleLogin view;

    public LoginPresenterImpl(Context context, IGoogleLogin view) {
        this.context = context;
        this.view = view;
    }
}
