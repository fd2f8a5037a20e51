/*
 * Requests that all bindings be removed. The action passed to doEventOnMain logs, then calls
 * unbindall on a plugin implementing IRTForeignPort, and does nothing for any other plugin type.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 全部解绑
 */
public class UnbindallCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do unbindall command");
                    ((IRTForeignPort) plugin).unbindall();
                }
            }
        });
    }
}
