package com.obbedex.google.presenter;

/** Presenter of the Google game login (GoogleLoginImpl). */
public interface ILoginPresenter {
}
