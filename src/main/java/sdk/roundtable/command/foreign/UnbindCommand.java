/*
 * Requests an account unbind. An action given to doEventOnMain logs and calls unbind on the plugin
 * it receives, but only if that plugin implements IRTForeignPort, which keeps the cast from
 * throwing ClassCastException.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 解绑
 */
public class UnbindCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do unbind command");
                    ((IRTForeignPort) plugin).unbind();
                }
            }
        });
    }
}
