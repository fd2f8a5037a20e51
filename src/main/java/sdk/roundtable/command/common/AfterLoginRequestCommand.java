/*
 * Passes a login response string to plugins that implement IRTChannelPort, through the Action
 * given to doEventOnMain. Plugins of other types are skipped.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class AfterLoginRequestCommand extends BaseCommand {

    /**
     * Raw response text. It is forwarded unchanged and never parsed here.
     */
    private String response = "";

    public AfterLoginRequestCommand(String response){
        this.response = response;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort){
                    ((IRTChannelPort) plugin).afterLoginRequest(response);
                }
            }
        });
    }
}
