/*
 * A single shared instance passes billing calls on to GooglePayUtils. initGooglePay stores the
 * activity in SDKTools before setting up GooglePayUtils with the callback. rechargeProduct packs
 * the order fields into a RechargeOrderDetail, stores it in SDKTools, and then calls pay() with no
 * arguments.
 */
package com.obbedex.component.billing.sdk;

import android.app.Activity;

import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.google.utils.google.GooglePayCallBack;

import java.math.BigDecimal;

/** The global SDK's entry to Google Play billing: it keeps the purchase asked for and runs it through GooglePayUtils. */
public class GooglePaySdk {

    private static final GooglePaySdk instance = new GooglePaySdk();

    public static GooglePaySdk getInstance() {
        return instance;
    }

    public void initGooglePay(Activity activity, GooglePayCallBack callBack) {
        SDKTools.getInstance().setContext(activity);
        GooglePayUtils.getInstance().initGooglePay(activity, callBack);
    }

    public void rechargeProduct(Activity activity, BigDecimal cash, int amount, String productId, String productName,
                                String orderId, String serverId, String uid, String ext, String sendUrl,
                                String channel, String extra) {
        RechargeOrderDetail detail = new RechargeOrderDetail();
        detail.setMoney(cash);
        detail.setAmount(amount);
        detail.setProductId(productId);
        detail.setProductName(productName);
        detail.setAppOrderNumber(orderId);
        detail.setServerId(serverId);
        detail.setUid(uid);
        detail.setExt(ext);
        detail.setSendUrl(sendUrl);
        // Stored before pay() runs, because pay() is given no order of its own.
        SDKTools.getInstance().setRechargeOrderDetail(detail);
        GooglePayUtils.getInstance().pay();
    }

    public void onDestroy() {
        // Passes the host's destroy on to GooglePayUtils.
        GooglePayUtils.getInstance().onDestroy();
    }
}
