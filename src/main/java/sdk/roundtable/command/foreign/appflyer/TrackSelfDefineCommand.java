/*
 * Sends a custom event, named by a string, to a plugin that implements IRTAppflyerPort. An action
 * handed to doEventOnMain logs and calls trackSelfDefine once the type check passes.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 自定义事件
 */
public class TrackSelfDefineCommand extends BaseCommand {

    /**
     * The constructor always overwrites this default, and the action reads the field when it runs.
     */
    private String eventName = "";

    public TrackSelfDefineCommand(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    LogProxy.i("do trackSelfDefine");
                    ((IRTAppflyerPort) plugin).trackSelfDefine(eventName);
                }
            }
        });
    }
}
