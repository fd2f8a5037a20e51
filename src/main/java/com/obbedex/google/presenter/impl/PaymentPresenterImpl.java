/*
 * Runs the payment steps between the UI and the model. It asks PaymentModelImpl to create an order
 * or send a purchase, receives both replies as the listener, and reports them to the
 * IGooglePayUtils it was given. Each reply is JSON parsed into BackResultBean, where code 0 means
 * success and obj holds a JSON map. Request code 78 yields payInfo, productId and type for the
 * purchase, and 79 yields the money shown after delivery. Failures also go to AcquisitionTools
 * statistics, and delivery failures go to GooglePayUtils.
 */
package com.obbedex.google.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.model.IPaymentModel;
import com.obbedex.google.model.impl.PaymentModelImpl;
import com.obbedex.google.presenter.IPaymentPresenter;
import com.obbedex.google.ui.IGooglePayUtils;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.Map;

public class PaymentPresenterImpl implements IPaymentPresenter, BaseResultCallbackListener {
	private static final String TAG = "PaymentPresenterImpl";

	private Context context;

	private IPaymentModel paymentModel;

	private IGooglePayUtils googlePayUtils;
	private String mPurchaseOrderId = "";

	public PaymentPresenterImpl(Context context, IGooglePayUtils googlePayUtils){
		this.context = context;
		this.googlePayUtils = googlePayUtils;
		this.paymentModel = new PaymentModelImpl();
	}



	@Override
	public void sendProduct(Context context, String signature, String purchaseOrderId) {
		this.mPurchaseOrderId = purchaseOrderId;
		paymentModel.sendProduct(context,this,signature);

	

	}

	@Override
	public void createOrder(Context context) {
		paymentModel.createOrder(context,this);

	
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object backResult, int requestCode, String successUrl) {
		try {
			// Any parse failure lands in the catch below and is reported as an error. For example,
			// a missing payInfo or productId makes toString throw.
			BackResultBean backResultBean = JSON.parseObject((String) backResult, BackResultBean.class);
			switch (requestCode) {
			case 78:
				if (backResultBean.getCode() == 0) {
					String payInfo = JSON.parseObject(backResultBean.getObj(), Map.class).get("payInfo").toString();
					String productId = JSON.parseObject(backResultBean.getObj(), Map.class).get("productId").toString();
					// type is optional, so a missing value becomes an empty string instead of an
					// exception.
					Object type = JSON.parseObject(backResultBean.getObj(), Map.class).get("type");
					String typeStr = type == null ? "" : type.toString();
					
					LogProxy.i(TAG, "payInfo = " + payInfo +"; productId = " + productId + ",type ="+typeStr);
					// An empty payInfo is treated as a failed order even when the code is 0.
					if(!TextUtils.isEmpty(payInfo)) {
						googlePayUtils.onSuccess(productId, payInfo,typeStr);
					}else {
						googlePayUtils.onError(backResultBean.getMsg());
						// Order-step failures are recorded under 110 together with the app order
						// number.
						AcquisitionTools.getInstance().collectNetWorkError(context, SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber(), "110", String.valueOf(backResultBean.getCode()), "payinfo is null");
					}
				} else {
					googlePayUtils.onError(backResultBean.getMsg());
					AcquisitionTools.getInstance().collectNetWorkError(context, SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber(), "110", String.valueOf(backResultBean.getCode()), backResultBean.getMsg());

				}
				break;
			case 79:
				if (backResultBean.getCode() == 0 ) {
					// money and orderId are optional. A missing money value is shown as an empty
					// string, and orderId is only logged.
					Object obj = JSON.parseObject(backResultBean.getObj(), Map.class).get("money");
					String money = (obj == null ? "" : obj.toString());
					LogProxy.i(TAG, "money is  ="+ money);
					Object oj = JSON.parseObject(backResultBean.getObj(), Map.class).get("orderId");
					LogProxy.i(TAG, "orderId = " + (oj== null ? "orderId is null" : oj.toString()));
					
					googlePayUtils.showOrderId(money);
				} else {
					// A nonzero code is passed to GooglePayUtils as the delivery failure reason.
					GooglePayUtils.getInstance().sendProductRequestFailed(String.valueOf(backResultBean.getCode()));
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogProxy.e(TAG, e.getMessage());
			googlePayUtils.onError(e.getMessage());
			// The catch records successUrl in the place where the other reports use the order
			// number. It picks 110 for order replies and 112 for all others, and a delivery reply
			// is also marked as failed with an empty code.
			AcquisitionTools.getInstance().collectNetWorkError(context, successUrl, requestCode==78 ? "110" : "112", "", e.getMessage());
			if(79 == requestCode) {
				GooglePayUtils.getInstance().sendProductRequestFailed("");
			}
		}
	}

	@Override
	public void onError(Call call,String errorCode, Exception e, int acquisitionType, String url) {
		// Every HTTP error reaches the UI first. The URL then decides whether it is recorded as an
		// order failure or handed on as a delivery failure.
		googlePayUtils.onError(e.getMessage());
		// 处理http error时的添加统计消息
		if (url.equals("/gf/pay/sdk/mobileorder.do")) {
			AcquisitionTools.getInstance().collectNetWorkError(context, SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber(), "110", String.valueOf(errorCode), e.getMessage());
		} else {
			GooglePayUtils gooPay = GooglePayUtils.getInstance();
			// The buffer only turns errorCode into the string that is passed on; a null code
			// becomes the text "null".
			StringBuffer buffer = new StringBuffer();
			gooPay.sendProductRequestFailed(String.valueOf(buffer.append(errorCode)));
		}
	}
}
