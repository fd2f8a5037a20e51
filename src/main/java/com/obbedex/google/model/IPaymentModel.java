/*
 * Declares the two server calls of a purchase, creating an order and then sending the signed
 * purchase, each answering through the given callback.
 */
package com.obbedex.google.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IPaymentModel {

	void createOrder(Context context, BaseResultCallbackListener callback);
	void sendProduct(Context context, BaseResultCallbackListener callback, String signature);
}
