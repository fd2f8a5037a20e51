/*
 * Holds, in one shared instance, the context used to find the pay server's root and the recharge
 * order being paid; SDKParamsTools reads the order when it builds the pay requests. Both fields
 * stay null until their setters are called.
 */
package com.obbedex.google.app.tools;

import android.content.Context;

import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.utils.BaseDomainUtility;

/** The payment in progress and where the pay server is. */
public class SDKTools {

    private static final SDKTools instance = new SDKTools();

    private Context context;
    private RechargeOrderDetail rechargeOrderDetail;

    public static SDKTools getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The pay server's root: the account server's. */
    public String getDomainUrl() {
        // Passes whatever context was set, or null if setContext was never called.
        return BaseDomainUtility.getInstance().getServiceSDKDomain(context);
    }

    public RechargeOrderDetail getRechargeOrderDetail() {
        return rechargeOrderDetail;
    }

    public void setRechargeOrderDetail(RechargeOrderDetail detail) {
        this.rechargeOrderDetail = detail;
    }
}
