/*
 * Signals, with no arguments, that a login request is about to be made: the Action handed to
 * doEventOnMain calls beforeLoginRequest only on plugins that implement IRTChannelPort.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class BeforeLoginRequestCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort){
                    ((IRTChannelPort) plugin).beforeLoginRequest();
                }
            }
        });
    }
}
