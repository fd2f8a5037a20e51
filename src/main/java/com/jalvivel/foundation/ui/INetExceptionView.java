package com.jalvivel.foundation.ui;

/** A screen that shows a network failure. */
public interface INetExceptionView {
    void showNetExceptionView();
}
