package com.jalvivel.foundation.ui;

/** A screen a presenter reports to. */
public interface IBaseView {
    void showSuccess();

    void showError(String message);
}
