package com.obbedex.google.utils.google;

import com.google.pay.utils.google.Purchase;

/** The result of a Google Play purchase, told to the game. */
public interface GooglePayCallBack {
    void onPaySuccess(boolean success, Purchase purchase, String money);

    void onPayCancel();

    void onPayError(String message);
}
