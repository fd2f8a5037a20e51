/*
 * Forwards a recharge response string to IRTPlugin plugins by way of doEventOnMain. The Action
 * checks the type, so other plugins receive nothing.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class AfterRechargeRequestCommand extends BaseCommand {

    /**
     * Holds the constructor argument as given; the empty default is replaced even when null is
     * passed.
     */
    private String response = "";

    public AfterRechargeRequestCommand(String response){
        this.response = response;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTPlugin){
                    ((IRTPlugin) plugin).afterRechargeRequest(response);
                }
            }
        });
    }
}
