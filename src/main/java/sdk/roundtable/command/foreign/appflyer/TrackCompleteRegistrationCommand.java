/*
 * Reports a completed registration to a plugin that implements IRTAppflyerPort, through an action
 * handed to doEventOnMain. Plugins of other types are ignored.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 注册成功
 */
public class TrackCompleteRegistrationCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    // This uses the single-argument LogProxy.i, without the Roundtable tag that
                    // the account commands pass.
                    LogProxy.i("do trackCompleteRegistration");
                    ((IRTAppflyerPort) plugin).trackCompleteRegistration();
                }
            }
        });
    }
}
