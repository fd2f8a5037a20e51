/*
 * Closes the splash screen: the Action given to doEventOnMain logs and calls closeSplash on
 * plugins that implement IRTSplashPort. The command keeps no state of its own.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTSplashPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CloseSplashCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // Other plugin types are passed over, so a plugin without IRTSplashPort gets no
                // call.
                if(plugin instanceof IRTSplashPort){
                    LogProxy.i("close splash");
                    ((IRTSplashPort) plugin).closeSplash();
                }
            }
        });
    }
}
