/*
 * Forwards a recharge request, through omitRecharge, with seven string fields to plugins
 * implementing IRTPlugin, logging before each call.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OmitRechargeCommand extends BaseCommand {

    /**
     * Every field defaults to an empty string, but the constructor overwrites them all, so a null
     * argument reaches the plugin as null.
     */
    private String cashYuan = "";
    private String yuanBao = "";
    private String productId = "";
    private String productCount = "";
    private String productName = "";
    private String orderNumber = "";
    private String ext = "";

    public OmitRechargeCommand(String cashYuan,
                               String yuanBao,
                               String productId,
                               String productCount,
                               String productName,
                               String orderNumber,
                               String ext){
        // Values are stored exactly as given. Amounts and counts stay strings, so no numeric check
        // or conversion happens before the plugin receives them.
        this.cashYuan = cashYuan;
        this.yuanBao = yuanBao;
        this.productId = productId;
        this.productCount = productCount;
        this.productName = productName;
        this.orderNumber = orderNumber;
        this.ext = ext;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // The argument order matches the constructor; swapping two arguments would, for
                // example, pass the product id as the cash amount without any error.
                if (plugin instanceof IRTPlugin){
                    LogProxy.i("Roundtable", "do omitRecharge command");
                    ((IRTPlugin) plugin).omitRecharge(cashYuan, yuanBao, productId, productCount, productName, orderNumber, ext);
                }
            }
        });
    }
}
