/*
 * Runs in-app purchases through an IabHelper billing helper and makes sure a server grants each
 * paid item before it is consumed. A purchase starts with pay(), which asks IPaymentPresenter for
 * an order; onSuccess then launches the billing flow with that order id as payload. A finished
 * purchase is posted to the server by notifyServerToSendProductToThirdPart, and showOrderId then
 * consumes "inapp" items. getUnCompleteOrder runs a second path, the "supply bill" path: it
 * queries the inventory for purchases still owned, queues them in mConsumeDataQueue, and sends
 * them to the server one at a time. Both paths share the mutable fields mPurchase, isSupplyBill
 * and mSendProductCount, so a new purchase and a queued resend must not be in flight at the same
 * time.
 */
package com.obbedex.google.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.presenter.IPaymentPresenter;
import com.obbedex.google.presenter.impl.PaymentPresenterImpl;
import com.obbedex.google.ui.IGooglePayUtils;
import com.obbedex.google.utils.QueueLinked;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.google.pay.utils.google.IabHelper;
import com.google.pay.utils.google.IabResult;
import com.google.pay.utils.google.Inventory;
import com.google.pay.utils.google.Purchase;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: the presenter reports back through onSuccess, onError and
 * showOrderId, and calls sendProductRequestFailed when a send to the server fails.
 */
public class GooglePayUtils implements IGooglePayUtils {

    private static final String TAG = "GooglePayUtils";

    private static String GOOGLE_SP_FLAG = "google";

    /**
     * This is the lazily created singleton. The activity and callback it holds are replaced on
     * every initGooglePay call.
     */
    private static GooglePayUtils googlePayUtils = null;

    /**
     * Stays null until initGooglePay runs with a non-empty key, and becomes null again after
     * onDestroy. pay, getUnCompleteOrder, onActivityResult and getSkuDetails all do nothing, or
     * return empty, while it is null.
     */
    private IabHelper mHelper;

    /**
     * Caps how many times one purchase is sent: counts 0, 1 and 2 each send, and at 3 the code
     * gives up.
     */
    private final int SEND_PRODUCT_RETRY_COUNT = 3;

    /**
     * Can be set by the caller before initGooglePay; when it is still empty, init fills it from
     * AppInfoData.
     */
    public String BASE64_PUBLIC_KEY = "";
    private IPaymentPresenter paymentPresenter = null;

    /**
     * Holds the SKU used by the inventory query; when it is empty, the query runs without fetching
     * SKU details.
     */
    private String mSkuGameInfo;

    /**
     * Is true while pending orders are being recovered, and stops the "Recharge Failed!" toast
     * after a failed consume.
     */
    private boolean mIsUnComplete = false;

    /*payload*/
    private String mPayInfo = "";



    /**
     * Is true on the recovery path and false once a fresh purchase finishes. It decides whether
     * retries that run out move on to the next queued purchase or report an error.
     */
    private boolean isSupplyBill = true;

    /**
     * Counts the sends for the current purchase and is reset to 0 before each new purchase is
     * handled.
     */
    private int mSendProductCount = 0;

    private Activity activity;

    private GooglePayCallBack mGooglePayCallBack;

    /**
     * Holds the billing item type passed to launchPurchaseFlow, which defaults to "inapp" in
     * onSuccess.
     */
    private String mType;

    /**
     * Holds the purchase now being sent or consumed. sendProductRequestFailed retries this
     * purchase, and showOrderId consumes it.
     */
    private Purchase mPurchase;

    private QueueLinked mConsumeDataQueue;//存储购买成功尚未发送给服务器的Purchase,
    /**
     * Holds the amount that showOrderId received. It is reported to onPaySuccess when the SDK has
     * no RechargeOrderDetail.
     */
    private String googleMoney;

    /**
     * This method is synchronized, so that concurrent first calls create only one instance.
     */
    public static synchronized GooglePayUtils getInstance() {
        if (googlePayUtils == null) {
            googlePayUtils = new GooglePayUtils();
        }
        return googlePayUtils;
    }

    public void initGooglePay(Activity activity, GooglePayCallBack googlepayCallBack) {
        LogProxy.d(TAG, "init google pay");
        this.activity = activity;
        this.mGooglePayCallBack = googlepayCallBack;
        // An explicitly set key wins over the value from AppInfoData; if both are empty, init
        // stops before the presenter and the helper are created.
        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY)){
            BASE64_PUBLIC_KEY = AppInfoData.getGooglePayKey();
        }

        LogProxy.d(TAG, "base64_public_key=" + BASE64_PUBLIC_KEY);

        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY)) {
            LogProxy.e(TAG, "init google pay fail,invalid google pay key,cause by : key is null or key's length is 0");
            return;
        }

        // The presenter and the helper are created only once, so calling init again just swaps in
        // the new activity and callback.
        if(paymentPresenter == null){
            paymentPresenter = new PaymentPresenterImpl(activity,this);
        }

        try {
            if (mHelper == null) {
                // Create the helper, passing it our context and the public key to verify signatures with
                mHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
                LogProxy.i(TAG, "new IabHelper failed!");


                // enable debug logging (for a production application, you should set this to false).
                mHelper.enableDebugLogging(true);

                // Start setup. This is asynchronous and the specified listener
                // will be called once setup completes.
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    // Setup runs asynchronously, and its result is only logged. A purchase
                    // launched before setup finishes depends on how IabHelper handles that case.
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            // Oh noes, there was a problem.
                            LogProxy.e(TAG, "init fail,Problem setting up In-app Billing: " + result);
                            return;
                        } else {
                            LogProxy.i(TAG, "int success");
                        }

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, "startSetup Exception:" + e.getMessage());

        }
    }


    /**
     * Takes the next queued purchase, resets its retry count, and starts sending it; it does
     * nothing when the queue is missing or empty.
     */
    private void sendNextProductRequest() {
        if (mConsumeDataQueue != null && mConsumeDataQueue.front != null) {
            mSendProductCount = 0;
            Purchase purchase = (Purchase) mConsumeDataQueue.dequeue();
            notifyServerToSendProductToThirdPart(purchase);
            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "2", purchase.getOrderId() + "," + purchase.getItemType());

        }
    }

    /**
     * Sends one purchase to the server and counts the attempt. The presenter's reply comes back
     * through showOrderId on success or sendProductRequestFailed on failure, and the failure path
     * calls this method again.
     */
    private void notifyServerToSendProductToThirdPart(Purchase purchase) {
        this.mPurchase = purchase;
        LogProxy.d(TAG, "notifyServerToSendProductToThirdPart:send product count:" + mSendProductCount + ",isSupplyBill:" + isSupplyBill);
        LogProxy.d(TAG, "purchase info:" + purchase.toString());
        // Example: the first call sends with the count at 0 and moves it to 1. Two failures then
        // send at 1 and at 2. The third failure finds the count at 3 and goes to the give-up
        // branch.
        if (mSendProductCount < SEND_PRODUCT_RETRY_COUNT) {
            // Each field is placed inside quotes, including the numeric time and state, and the
            // sku goes under the key productId.
            String purchaseInfoStr = "{\"orderId\":\"" + purchase.getOrderId() + "\",\"packageName\":\"" + purchase.getPackageName() +
                    "\",\"productId\":\"" + purchase.getSku() + "\",\"purchaseTime\":\"" + purchase.getPurchaseTime() +
                    "\",\"purchaseState\":\"" + purchase.getPurchaseState() + "\",\"purchaseToken\":\"" + purchase.getToken() + "\"}";
            paymentPresenter.sendProduct(activity,purchaseInfoStr,purchase.getOrderId());
            mSendProductCount++;
        } else {
            // On the recovery path, running out of retries skips this purchase and moves to the
            // next queued one. The progress dialog is closed only when nothing is left.
            if (isSupplyBill) {
                if (mConsumeDataQueue != null) {
                    if (mConsumeDataQueue.front == null) {
                        DialogUtil.dismissProgressDialog();
                    } else {
                        sendNextProductRequest();
                    }
                } else {
                    DialogUtil.dismissProgressDialog();
                }
                LogProxy.d(TAG, "notifyServerToSendProductToThirdPart:send product failed!");
            } else {
                // For a fresh purchase, running out of retries shows the error. A subscription
                // also records "1" under SEND_PRODUCT_FAILED, so the next inventory scan queues it
                // again.
                String msg = "send product failed!";
                onError(msg);
                if (mPurchase.getItemType().equals("subs")) {
                    SpUtil.setStringValue(activity,"SEND_PRODUCT_FAILED","1");
                }


            }
        }
    }

    /**
     * Is called when a send to the server fails. It retries the current purchase, and once the
     * retries run out, notifyServerToSendProductToThirdPart gives up or moves to the next queued
     * item.
     */
    public void sendProductRequestFailed(String message) {
        LogProxy.d(TAG, "failed " + "REQUEST_GOOGLE_PAY_CALLBACK ");
        if (mPurchase != null) {
            // The retry runs before the error is recorded, and the error is recorded only when the
            // message is non-empty.
            notifyServerToSendProductToThirdPart(mPurchase);
            RechargeOrderDetail detail = SDKTools.getInstance().getRechargeOrderDetail();
            if (!TextUtils.isEmpty(message)) {
                AcquisitionTools.getInstance().collectNetWorkError(activity,
                        mPurchase != null ? mPurchase.getOrderId() + "," + mPurchase.getItemType() : "",
                        "112", message,
                        detail != null ? detail.getAppOrderNumber() : "");
            }
        }

    }

    /**
     * Switches to recovery mode and starts the inventory query on the main thread through
     * mHandler.
     */
    public void getUnCompleteOrder(String skuInfo) {
        this.mSkuGameInfo = skuInfo;
        LogProxy.i(TAG, "getUnCompleteOrder : " + mSkuGameInfo);
        isSupplyBill = true;
        mIsUnComplete = true;
        // When the helper is null, the flags are still set but no query runs.
        if (mHandler != null && mHelper != null)
            mHandler.sendEmptyMessage(0);
    }

    /**
     * Only asks the presenter for an order; the billing flow is launched later, in onSuccess.
     */
    public void pay() {
        if (mHelper == null) {
            LogProxy.i(TAG, "google pay fail:IabHelper is null");
            return;
        }
        try {
            createOrder();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "mHelper 执行异常");
        }
    }

    /**
     * Runs once the server has granted the current purchase. It records the stage under "zhifu"
     * for a fresh purchase or "supplement" for recovery, then consumes or finishes. It depends on
     * mPurchase being set by an earlier send.
     */
    @Override
    public void showOrderId(String money) {
        this.googleMoney =money;
        LogProxy.i(TAG,"googleMoney ="+googleMoney);
        try {
            LogProxy.d(TAG, "showOrderId() ");
            if (!isSupplyBill) {
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "5", mPayInfo + "," + mPurchase.getOrderId() + "," + mPurchase.getItemType());
            } else {
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "3", mPurchase.getOrderId() + "," + mPurchase.getItemType());
            }
            // Only "inapp" items are consumed, and the consume result arrives in
            // mConsumeFinishedListener. Other types, such as subscriptions, end here.
            if (mPurchase.getItemType().equals("inapp")) {
                mHelper.consumeAsync(mPurchase, mConsumeFinishedListener);
            } else {
                DialogUtil.dismissProgressDialog();
                // Clears the flag set after failed subscription sends, so the next scan skips this
                // subscription again.
                SpUtil.setStringValue(activity,"SEND_PRODUCT_FAILED","");/**存储补发过程中发送权益失败状态**/
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void createOrder() {
        paymentPresenter.createOrder(activity);
    }

    /**
     * 生命周期相关方法
     **/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result of the billing flow launched in onSuccess reaches IabHelper only through this
        // forwarding, and IabHelper then invokes mPurchaseFinishedListener.
        LogProxy.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);

        if (mHelper == null){
            return;
        }
        try {
            mHelper.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            LogProxy.e(TAG, "onActivityResult google pay exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * After dispose the helper is set to null. A later initGooglePay with a valid key then builds
     * and sets up a new one.
     */
    public void onDestroy() {
        try {
            if (mHelper != null) {
                mHelper.dispose();
                mHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("BJMEngine", "googlepay destroy exception");
        }

    }

    /**
     * 支付相关回调
     **/

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Each message, whatever its contents, starts one asynchronous inventory query on the main
        // looper.
        @Override
        public void handleMessage(Message msg) {

            try {
                Log.i(TAG, "get uncompleteorder start");
                ArrayList<String> list = new ArrayList<String>();

                // A non-empty mSkuGameInfo asks the query to include details for that one SKU;
                // otherwise the query fetches purchases only.
                if (!TextUtils.isEmpty(mSkuGameInfo)) {
                    list.add(mSkuGameInfo);
                    mHelper.queryInventoryAsync(true, list, null,
                            mGotInventoryListener);
                } else {
                    mHelper.queryInventoryAsync(false, null, null,
                            mGotInventoryListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "get uncompleteorder exception");
            }
        }
    };
    /**
     * Collects the purchases still owned into a new queue and starts sending them one by one.
     */
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            try {
                // A failed query records error code "115" and leaves the existing queue untouched.
                if (result.isFailure()) {
                    LogProxy.i(TAG, "onQueryInventoryFinished failed : result = " + result.toString() + "&&code = " + result.getResponse());
                    AcquisitionTools.getInstance().collectNetWorkError(activity, "google_pay_queryinventory_api",
                            "115",
                            String.valueOf(result.getResponse()), result.getMessage());
                    return;
                }
                LogProxy.i(TAG, "QueryInventoryFinishedListener search success");
                LogProxy.i(TAG, "QueryInventoryFinishedListener : inventory's size = " + inventory.getAllPurchases().size());
                List<Purchase> purchases = inventory.getAllPurchases();
                if (purchases != null) {
                    try {
                        LogProxy.i(TAG, "QueryInventoryFinishedListener : inventory's size = " + purchases.size());
                        if (purchases.size() > 0) {
                            // The queue is rebuilt only when purchases exist, so an empty
                            // inventory leaves the previous queue in place.
                            mConsumeDataQueue = new QueueLinked();
                            for(Purchase purchase: purchases){
                                String type = purchase.getItemType();
                                String sendProStatus = SpUtil.getStringValue(activity,"SEND_PRODUCT_FAILED","");//存储沙盒补发过程中订阅补发失败状态
                                // Every "inapp" purchase is queued. A subscription is queued only
                                // when SEND_PRODUCT_FAILED holds "1", and any other type is never
                                // queued.
                                if (type.equals("inapp")){
                                    mConsumeDataQueue.enqueue(purchase);
                                }else if(type.equals("subs") ){//如果为订阅，且沙盒补发失败，不能找google后台消耗
                                    if (sendProStatus.equals("1")){
                                        mConsumeDataQueue.enqueue(purchase);
                                    }
                                }
                                // The URL-encoded text is used only for logging and for the "114"
                                // record; the tracking events fire for every purchase, whether it
                                // is queued or not.
                                String encoded = URLEncoder.encode(purchase.toString(),"UTF-8");
                                LogProxy.d(TAG, "purchase jsonstr utf8:" + encoded);
                                LogProxy.d(TAG, "QueryInventoryFinishedListener purchase.getOriginalJson" +purchase.getOriginalJson());

                                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "1", purchase.getOrderId() + "," + purchase.getItemType());
                                AcquisitionTools.getInstance().collectNetWorkError(activity,
                                        purchase.getOrderId() + "," + purchase.getItemType(),
                                        "114", "", encoded);

                            }
                            // Sends only the first queued purchase; each later one is sent when
                            // the previous one is consumed or gives up.
                            sendNextProductRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Handles the result of consumeAsync from showOrderId and reports payment success or error to
     * the callback.
     */
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // In recovery mode the next queued send starts before this result is handled, and that
            // call replaces mPurchase.
            if(isSupplyBill) {
                sendNextProductRequest();
            }
            try {
                if (result.isSuccess()) {

                    if (!isSupplyBill) {
                        AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "6", purchase.getOrderId());
                    } else {
                        AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "4", purchase.getOrderId());
                    }

                    LogProxy.d(TAG, "ConsumeFinishedListener notify google success order id = " + purchase.getOrderId());


                    if (!mIsUnComplete) {
                        LogProxy.d(TAG, "Recharge Success!");
                    }


                    // The amount comes from the SDK's RechargeOrderDetail when there is one;
                    // otherwise it comes from the amount passed to showOrderId, and onPaySuccess
                    // runs only if that amount is non-empty.
                    if (SDKTools.getInstance().getRechargeOrderDetail() != null) {
                        if (!String.valueOf(SDKTools.getInstance().getRechargeOrderDetail().getMoney()).isEmpty()) {
                            LogProxy.d(TAG, "money ="+ SDKTools.getInstance().getRechargeOrderDetail().getMoney() + "activity =" + activity);
                            mGooglePayCallBack.onPaySuccess(true, purchase,
                                    SDKTools.getInstance().getRechargeOrderDetail().getMoney()!=null?String.valueOf(SDKTools.getInstance().getRechargeOrderDetail().getMoney()):"0.00");
                        }
                    } else {
                        LogProxy.d(TAG,"googleMoney ="+googleMoney);

                        if (!googleMoney.isEmpty()) {
                            if (purchase != null) {
                                mGooglePayCallBack.onPaySuccess(true, purchase, googleMoney);
                            }

                        }
                    }





                } else {
                    // A failed consume records code "113" and calls onPayError. The toast is shown
                    // only outside recovery mode.
                    LogProxy.e(TAG, "ConsumeFinishedListener notify google fail:" + result.getMessage());
                    AcquisitionTools.getInstance().collectNetWorkError(activity,
                            mPurchase != null ? mPurchase.getOrderId() : "", "113", "",
                            result != null ? result.getMessage() : "");
                    mGooglePayCallBack.onPayError(result != null ? result.getMessage() : "");

                    if (!mIsUnComplete) {
                        ToastUtil.showMessage(activity, "Recharge Failed!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AcquisitionTools.getInstance().collectNetWorkError(activity,
                        mPurchase != null ? mPurchase.getOrderId() : "", "113", "", e.getMessage());
                mGooglePayCallBack.onPayError(e.getMessage());
            } finally {

                // The dialog stays open in recovery mode while queued purchases remain, and closes
                // in every other case.
                if (isSupplyBill) {
                    if (mConsumeDataQueue != null) {
                        if(mConsumeDataQueue.front == null) {
                            DialogUtil.dismissProgressDialog();
                        }
                    }else{
                        DialogUtil.dismissProgressDialog();
                    }


                } else {

                    DialogUtil.dismissProgressDialog();
                }

            }
        }
    };

    // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener =
            new IabHelper.OnIabPurchaseFinishedListener() {
                // Receives the result of the billing flow started in onSuccess and either reports
                // the failure or starts granting the purchase.
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    // Results arriving after onDestroy are ignored.
                    if (mHelper == null)
                        return;
                    LogProxy.d(TAG, "purchase finished ,payInfo:" + mPayInfo);
                    try {
                        boolean isCancle = false;
                        RechargeOrderDetail detail = SDKTools.getInstance().getRechargeOrderDetail();
                        if (result.isFailure()) {
                            //支付失败

                            isCancle = (1 == result.getResponse());
                            // A response of 1 or -1005 counts as a cancel: it records "111", calls
                            // onPayCancel, and sends nothing.
                            isCancle |= (-1005 == result.getResponse());
                            if (isCancle) {
                                //判断是否取消
                                AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType, "111", "",
                                        detail != null ? detail.getAppOrderNumber() : "");
                                mGooglePayCallBack.onPayCancel();
                                LogProxy.i(TAG, "payment error : user cancel the operation!");
                                return;
                            } else {
                                LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult failed !");
                                LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult.getMessage = " + result.getMessage());
                                LogProxy.i(TAG, "OnIabPurchaseFinishedListene+r : IabResult.getResponse = " + result.getResponse());
                                if (detail != null) {
                                    detail.getAppOrderNumber();
                                }
                                AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType, "116", String.valueOf(result.getResponse()),
                                        result.getMessage());
                                mGooglePayCallBack.onPayError(result.getMessage());
                                if (result.getResponse() == 2)
                                    LogProxy.i(TAG, "wifi is not connected !");
                                // For response 7 the code does not stop with just the error. It
                                // also shows a progress dialog and runs a full inventory recovery
                                // with no SKU filter.
                                if (result.getResponse() == 7) {
                                    DialogUtil.showProgressDialog(activity);
                                    getUnCompleteOrder("");
                                    return;
                                }

                                return;


                            }

                        }
                        {
                            LogProxy.i(TAG, "mPurchaseFinishedListener Purchase successful" + " " + " purchase order id = " + purchase.getOrderId()
                                    + ",sku=" + purchase.getSku());

                            // Any result that is not a failure comes here: it leaves recovery mode
                            // and starts this purchase at retry count 0.
                            isSupplyBill = false;
                            mSendProductCount = 0;
                            DialogUtil.showProgressDialog(activity);
                            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "4", mPayInfo + ","
                                    + purchase.getOrderId() + "," + mType);
                            //发送商品
                            notifyServerToSendProductToThirdPart(purchase);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        //支付失败
                        mGooglePayCallBack.onPayError("pay exception");
                        AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType,
                                "116", String.valueOf(result.getResponse()), e.getMessage());
                    }
                }

                // Returns true only when the purchase's payload is non-null and equals the order
                // id stored in mPayInfo.
                private boolean verifyDeveloperPayload(Purchase p) {
                    String payload = p.getDeveloperPayload();

                    if (payload != null && payload.equals(mPayInfo)) {
                        return true;
                    }
                    return false;
                }
            };

    /**
     * Is called by the presenter with a created order. An empty order id ignores the call, which
     * leaves any progress dialog open.
     */
    @Override
    public void onSuccess(String base64PubKey,String orderId,String type) {
        if (!"".equals(orderId)) {
            this.mType = type;
            // An empty type falls back to "inapp".
            if (TextUtils.isEmpty(mType)){
                mType = "inapp";
            }
            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "2", orderId + "," + mType);
            DialogUtil.dismissProgressDialog();
            // The order id becomes the developer payload for the flow and the prefix of the
            // tracking records.
            mPayInfo = orderId;
            mIsUnComplete = false;

            try {
                if (mHelper == null) {
                    LogProxy.d(TAG, "mHelper is null!");
                    return;
                }
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "3", mPayInfo + "," + mType);
                // The first argument received by this method is passed on as the SKU argument of
                // launchPurchaseFlow.
                mHelper.launchPurchaseFlow(activity, base64PubKey, mType,
                        null, 100000001, mPurchaseFinishedListener, mPayInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // flagEndAsync clears the helper's busy flag, so a later async call is not blocked
                // by the failed launch.
                mHelper.flagEndAsync();
                LogProxy.e(TAG, "launchPurchaseFlow exception:" + e.getMessage());
            }
        }
    }

    /**
     * Closes any progress dialog and shows the message as a toast.
     * notifyServerToSendProductToThirdPart also calls it when a fresh purchase runs out of
     * retries.
     */
    @Override
    public void onError(String message) {
        DialogUtil.dismissProgressDialog();
        ToastUtil.showMessage(activity, message);
    }

    /**
     * Returns an empty list when the helper is null; otherwise it returns what IabHelper gives for
     * these SKUs.
     */
    public List<String> getSkuDetails(Context context, String sku, ArrayList<String> list) {
        List<String> SkuDetailsList = new ArrayList<>();
        if(mHelper!=null){
            SkuDetailsList = mHelper.getAllSkuDetailsList(context,sku,list);
        }
        return SkuDetailsList;
    }
}
