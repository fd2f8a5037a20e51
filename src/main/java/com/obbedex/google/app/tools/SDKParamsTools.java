package com.obbedex.google.app.tools;

import android.content.Context;

import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.obbedex.sdk.global.config.ParamsTools;

import java.util.Map;

/** The parameters of the pay server's requests: the common ones and the purchase's. */
public class SDKParamsTools {

    private static final SDKParamsTools instance = new SDKParamsTools();

    public static SDKParamsTools getInstance() {
        return instance;
    }

    /** For the order request. */
    public Map<String, String> getPaymentParams(Context context) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        RechargeOrderDetail d = SDKTools.getInstance().getRechargeOrderDetail();
        if (d != null) {
            map.put("money", d.getMoney() == null ? "" : d.getMoney().toPlainString());
            map.put("amount", String.valueOf(d.getAmount()));
            map.put("productId", d.getProductId());
            map.put("productName", d.getProductName());
            map.put("appOrderId", d.getAppOrderNumber());
            map.put("serverId", d.getServerId());
            map.put("uid", d.getUid());
            map.put("ext", d.getExt());
            map.put("sendUrl", d.getSendUrl());
        }
        return map;
    }

    /** For telling the pay server of a purchase: the order's parameters and the purchase data. */
    public Map<String, String> getPaymentParams(Context context, String signature) {
        Map<String, String> map = getPaymentParams(context);
        map.put("signature", signature);
        return map;
    }
}
