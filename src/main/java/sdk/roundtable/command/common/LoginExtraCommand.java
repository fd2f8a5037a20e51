/*
 * Asks plugins implementing IRTChannelPort to run their extra login step through the Action passed
 * to doEventOnMain. The command carries no data and logs nothing.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class LoginExtraCommand extends BaseCommand{
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort){
                    ((IRTChannelPort) plugin).loginExtra();
                }
            }
        });
    }
}
