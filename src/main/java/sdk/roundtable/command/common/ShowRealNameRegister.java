/*
 * Holds a force-type string and, on exec, passes it to showRealNameRegister on plugins
 * implementing IRTChannelPort2, logging before each call.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShowRealNameRegister extends BaseCommand {

    /**
     * The constructor always overwrites this empty default, so a null argument reaches
     * showRealNameRegister as null.
     */
    private String forceType="";
    public ShowRealNameRegister(String forceType) {
        this.forceType=forceType;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort2) {
                    LogProxy.i("Roundtable", "do showRealNameRegister command");
                    ((IRTChannelPort2) plugin).showRealNameRegister(forceType);
                }
            }
        });
    }
}
