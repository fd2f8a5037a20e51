/*
 * Requests logout from each plugin the Action receives that implements IRTChannelPort, logging
 * before each call. It does not change the global login flag itself.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class LogoutCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort){
                    LogProxy.i("Roundtable", "do logout command");
                    ((IRTChannelPort) plugin).logout();
                }
            }
        });
    }
}
