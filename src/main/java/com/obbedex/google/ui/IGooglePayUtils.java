/*
 * Receives the presenter's payment results: order details, error messages and the delivered
 * amount.
 */
package com.obbedex.google.ui;

public interface IGooglePayUtils {

	void onSuccess(String productId, String payInfo, String type);

    void onError(String msg);

    void showOrderId(String money);

}
