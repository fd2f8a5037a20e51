/*
 * The calls the UI makes to create an order and to deliver a signed purchase.
 */
package com.obbedex.google.presenter;

import android.content.Context;

public interface IPaymentPresenter {

    void createOrder(Context context);
    void sendProduct(Context context, String signature, String purchaseOrderId);
}
