/*
 * Reports a login event to a plugin that implements IRTAppflyerPort. An action handed to
 * doEventOnMain logs and calls trackLoginEvent only after the type check passes, and it skips
 * every other plugin.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 登录
 */
public class TrackLoginEventCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    LogProxy.i("do trackLoginEvent");
                    ((IRTAppflyerPort) plugin).trackLoginEvent();
                }

            }
        });
    }
}
