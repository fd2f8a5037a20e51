/*
 * Calls tryChange on a plugin that implements IRTForeignPort, through an action handed to
 * doEventOnMain, and nothing is logged.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class TryChangeCommand extends BaseCommand {


    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // Without this check, the cast below would throw ClassCastException for plugins of
                // other types.
                if (plugin instanceof IRTForeignPort) {
                    ((IRTForeignPort) plugin).tryChange();
                }
            }
        });
    }
}
