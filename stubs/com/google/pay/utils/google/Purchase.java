/* Stand-in: Google Play in-app billing helper (v3 sample's Purchase): one purchase as the store reports it. */
package com.google.pay.utils.google;

import org.json.JSONObject;

public class Purchase {

    private final String itemType;
    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;
    private final String token;
    private final String originalJson;

    /**
     * Takes no signature argument, unlike the sample's constructor.
     */
    public Purchase(String itemType, String jsonPurchaseInfo) throws org.json.JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // Reads only purchaseToken; the sample reads token first and falls back to purchaseToken.
        token = o.optString("purchaseToken");
    }

    public String getItemType() { return itemType; }
    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public String getSku() { return sku; }
    public long getPurchaseTime() { return purchaseTime; }
    public int getPurchaseState() { return purchaseState; }
    public String getDeveloperPayload() { return developerPayload; }
    public String getToken() { return token; }
    public String getOriginalJson() { return originalJson; }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
