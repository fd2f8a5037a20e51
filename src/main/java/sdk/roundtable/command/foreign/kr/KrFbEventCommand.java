/*
 * Forwards an event name and a price, both kept as strings, to krFbEvent on plugins that implement
 * IRTForeignPort2.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * fb 事件
 */
public class KrFbEventCommand extends BaseCommand {

    private String eventName = "";
    /**
     * The price is never parsed here, so any text, including "", reaches krFbEvent unchanged.
     */
    private String price = "";

    public KrFbEventCommand(String eventName, String price) {
        this.eventName = eventName;
        this.price = price;
    }

    @Override
    public void exec() {
        final KrFbEventCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // For example, name "purchase" with price "0.99" logs "do kr fb event name :
                    // purchase price : 0.99" before the call.
                    LogProxy.i(String.format("do kr fb event name : %s price : %s", eventName, price));
                    ((IRTForeignPort2) p).krFbEvent(eventName, price);
                }
            }
        });
    }
}
