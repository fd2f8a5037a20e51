package com.jalvivel.foundation.ui;

/** A screen told that the current account's token has expired. */
public interface IAuthView {
    void tokenExpired(String message);
}
