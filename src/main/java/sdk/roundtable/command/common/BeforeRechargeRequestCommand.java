/*
 * Signals that a recharge request is about to start: doEventOnMain gets an Action that calls
 * beforeRechargeRequest only on plugins implementing IRTPlugin and ignores the rest.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTPlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class BeforeRechargeRequestCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTPlugin){
                    ((IRTPlugin) plugin).beforeRechargeRequest();
                }
            }
        });
    }
}
