/*
 * Reports a purchase to a plugin that implements IRTAppflyerPort. The four values set at
 * construction are forwarded unchanged, in the same order, by an action given to doEventOnMain.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 交易
 */
public class TrackPurchaseEventCommand extends BaseCommand {

    private String money = "";
    /**
     * contentType, contentId and currency are typed Object and default to null, so any value is
     * accepted and passed on without conversion. money is the only String.
     */
    private Object contentType = null;
    private Object contentId = null;
    private Object currency = null;

    public TrackPurchaseEventCommand(String money, Object contentType, Object contentId, Object currency) {
        this.money = money;
        this.contentType = contentType;
        this.contentId = contentId;
        this.currency = currency;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // Plugins that do not implement IRTAppflyerPort are skipped, so for them the
                // purchase is neither logged nor forwarded.
                if (plugin instanceof IRTAppflyerPort) {
                    LogProxy.i("do trackPurchaseEvent");
                    ((IRTAppflyerPort) plugin).trackPurchaseEvent(money, contentType, contentId, currency);
                }
            }
        });
    }
}
