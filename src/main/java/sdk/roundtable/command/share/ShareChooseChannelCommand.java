/*
 * Reports which share channel was chosen by forwarding an event type and an extra string via
 * doEventOnMain. Only plugins that implement IRTSharePort receive the shareChooseChannel call.
 */
package sdk.roundtable.command.share;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTSharePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShareChooseChannelCommand extends BaseCommand{
    /**
     * Both values default to empty strings, and the constructor replaces them unchanged, null
     * included.
     */
    private String eventType = "";
    private String extra = "";

    public ShareChooseChannelCommand(String eventType, String extra) {
        this.eventType = eventType;
        this.extra = extra;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> rtPlugin) {
                // The log text logged here says "cancel", but the call made is shareChooseChannel.
                if (rtPlugin instanceof IRTSharePort) {
                    LogProxy.i("Roundtable", "share choose cancel");
                    ((IRTSharePort) rtPlugin).shareChooseChannel(eventType, extra);
                }
            }
        });
    }
}
