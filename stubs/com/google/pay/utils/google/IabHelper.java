/*
 * Stand-in: Google Play in-app billing helper (v3 sample's IabHelper) with no Play store behind it.
 * A purchase starts the store's purchase screen and is answered when its result comes back
 * (handleActivityResult): unpaid, unless test code has set paid; a paid purchase is owned until
 * consumed. The product catalogue (getAllSkuDetailsList) holds what test code put in it.
 */
package com.google.pay.utils.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IabHelper {

    /** Only test code sets this: the stand-in store then takes payment. */
    static boolean paid = false;
    /** sku -> its details JSON; only test code fills it. */
    static final Map<String, String> catalogue = new LinkedHashMap<String, String>();
    static final List<Purchase> owned = new ArrayList<Purchase>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int requestCode = -1;
    private String sku;
    private String itemType;
    private String payload;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The public key is ignored, so unlike the sample helper no purchase is ever
     * signature-checked.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
    }

    /**
     * Answers at once on the caller's thread and always succeeds; the sample binds to the Play
     * billing service and reports failure when it cannot.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    /**
     * The sku lists and querySkuDetails are ignored, so the inventory carries only the owned
     * purchases and no sku details.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory(owned);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    /**
     * No setup or busy check here, unlike the sample, which throws when setup is not done or
     * another operation is running.
     */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        this.requestCode = requestCode;
        this.sku = sku;
        this.itemType = itemType;
        this.payload = extraData;
        this.purchaseListener = listener;
        act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        this.requestCode = -1;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled."), null);
        } else if (!paid) {
            listener.onIabPurchaseFinished(new IabResult(6, "Not paid (billing stand-in)."), null);
        } else {
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + UUID.randomUUID())
                        .put("packageName", context.getPackageName())
                        .put("productId", sku)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("developerPayload", payload)
                        .put("purchaseToken", UUID.randomUUID().toString());
                Purchase purchase = new Purchase(itemType, json.toString());
                owned.add(purchase);
                listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
            } catch (Exception e) {
                listener.onIabPurchaseFinished(new IabResult(-1002, e.getMessage()), null);
            }
        }
        return true;
    }

    /**
     * Consumes subscriptions too; the sample refuses to consume items of type subs.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        final boolean had = owned.remove(purchase);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, had ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                        : new IabResult(8, "Item not owned: " + purchase.getSku()));
            }
        });
    }

    /** The details JSON of the given skus the catalogue holds. */
    public List<String> getAllSkuDetailsList(Context context, String itemType, ArrayList<String> skus) {
        List<String> list = new ArrayList<String>();
        for (String s : skus) {
            if (catalogue.containsKey(s)) {
                list.add(catalogue.get(s));
            }
        }
        return list;
    }

    public void flagEndAsync() {
    }

    public void dispose() {
        purchaseListener = null;
    }
}
