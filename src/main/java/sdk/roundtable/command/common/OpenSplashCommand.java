/*
 * Asks plugins, through an action handed to doEventOnMain, to open a splash; only a plugin
 * implementing IRTSplashPort is called, and the command holds no state.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTSplashPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OpenSplashCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // Logged before the type check, so it appears for each plugin passed in, including
                // those that are skipped.
                LogProxy.i("open splash");
                if (plugin instanceof IRTSplashPort) {
                    ((IRTSplashPort) plugin).openSplash();
                }
            }
        });
    }
}
