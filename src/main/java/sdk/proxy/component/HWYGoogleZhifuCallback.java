/*
 * Turns Google Play purchase results from the SDK into PurchaseInfo records and reports each
 * outcome through EventManage.zhifuFinish, passing true only on success.
 */
package sdk.proxy.component;

import com.obbedex.google.utils.google.GooglePayCallBack;
import com.google.pay.utils.google.Purchase;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.PurchaseInfo;

public class HWYGoogleZhifuCallback implements GooglePayCallBack {


    @Override
    public void onPaySuccess(boolean isFirst , Purchase purchase, String money) {
        Debugger.d("GoogleZhifuCallBack:%s", "onPaySuccess,Purchase:" + purchase.toString() + ",money:" + money);
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setContentId(purchase.getSku());
        purchaseInfo.setContentType(purchase.getItemType());
        purchaseInfo.setMoney(money);
        // The currency is always "HKD" whatever the purchase; the SKU and item type come from the
        // Purchase, and the money comes from the SDK's string.
        purchaseInfo.setCurrency("HKD");
        EventManage.getInstance().zhifuFinish(purchaseInfo, true);
    }

    @Override
    public void onPayCancel() {
        Debugger.d("GooglePayCallBack:%s", "onPayCancel");
        // A cancel sends an empty PurchaseInfo, while onPayError attaches the SDK message as msg;
        // both report false.
        EventManage.getInstance().zhifuFinish(new PurchaseInfo(), false);
    }

    @Override
    public void onPayError(String s) {
        Debugger.d("GooglePayCallBack:%s", "onPayError:" + s);
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setMsg(s);
        EventManage.getInstance().zhifuFinish(purchaseInfo, false);
    }
}
