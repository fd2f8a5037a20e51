/*
 * Posts the order-creation and purchase-delivery requests to the server through HttpUtility and
 * passes each outcome to the listener. createOrder tags its results with request code 78 and
 * sendProduct tags them with 79, and the listener uses that code to tell the two replies apart.
 * The kr_googleplaynn channel switches both endpoints, and for order creation it also adds
 * paycurrency K. An exception thrown while starting a request is only logged, so the listener is
 * not called in that case.
 */
package com.obbedex.google.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.DialogUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKParamsTools;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.model.IPaymentModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

public class PaymentModelImpl implements IPaymentModel {
	private static final String TAG = "PaymentModelImpl";
	
	@Override
	public void createOrder(Context context, final BaseResultCallbackListener listener) {
		Map paramsMap = SDKParamsTools.getInstance().getPaymentParams(context);
		String url = "/gf/pay/sdk/mobileorder.do";
		String channel = AppInfoData.getChannel();
		// A null or empty channel keeps the default endpoint.
		if(!TextUtils.isEmpty(channel)) {
			if(channel.equals("kr_googleplaynn")) {
				url = "/gf/pay/sdk/order.do";
				// The extra parameter is written into the map returned by getPaymentParams before
				// it is posted.
				paramsMap.put("paycurrency", "K");
			}
		}
    	try {
    		HttpUtility.getInstance().execute(HttpMethod.POST,
    				SDKTools.getInstance().getDomainUrl() + url,
    				paramsMap, new StringCallback(){

						@Override
						public void onError(Call call, Response response,
								Exception e) {
							// A failed response reports its HTTP status as the error code, and the
							// overload without a response reports the fixed code 001. The
							// presenter's onError decides how to record an error by comparing this
							// URL string, so changing the string changes that routing.
							listener.onError(call, String.valueOf(response.code()), e, 78, "/gf/pay/sdk/mobileorder.do");
						}

						@Override
						public void onError(Call call, Exception e) {
							listener.onError(call, "001", e, 78, "/gf/pay/sdk/mobileorder.do");
						}

						@Override
						public void onResponse(String response) {
							listener.onSuccess(response, 78, "/gf/pay/sdk/mobileorder.do");
							LogProxy.i(TAG, response.toString());
						}
    				});
		} catch (Exception e) {
			DialogUtil.dismissProgressDialog();
			e.printStackTrace();
			LogProxy.e(TAG, e.getMessage());
		}
	}

	@Override
	public void sendProduct(Context context, final BaseResultCallbackListener listener, String signature) {
		// The overload that takes the signature builds the delivery parameters.
		Map paramsMap = SDKParamsTools.getInstance().getPaymentParams(context, signature);
		String url = "/gf/pay/googleplay/callback.do";
		String channel = AppInfoData.getChannel();
		if(!TextUtils.isEmpty(channel)) {
			if(channel.equals("kr_googleplaynn")) {
				url = "/gf/pay/sdk/googleplay/callback.do";
			}
		}
		try {
    		HttpUtility.getInstance().execute(HttpMethod.POST, SDKTools.getInstance().getDomainUrl()+url, paramsMap, new StringCallback(){

				@Override
				public void onError(Call call, Response response, Exception e) {
					// These results carry request code 79 and the delivery URL string, which the
					// presenter uses to route them to delivery handling.
					listener.onError(call, String.valueOf(response.code()), e, 79, "/gf/pay/googleplay/callback.do");
				}

				@Override
				public void onError(Call call, Exception e) {
					listener.onError(call, "001", e, 79, "/gf/pay/googleplay/callback.do");
				}

				@Override
				public void onResponse(String response) {
					listener.onSuccess(response, 79, "/gf/pay/googleplay/callback.do");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			LogProxy.e(TAG, e.getMessage());
		}
	}

   
}
