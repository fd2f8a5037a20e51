/*
 * Asks a plugin that implements IRTForeignPort to show its account-binding window. exec hands
 * doEventOnMain an action, and that action logs and calls showAccountBind only when the plugin it
 * is given passes the type check.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 显示账号绑定窗口
 */
public class ShowAccountBindCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do showAccountBind command");
                    ((IRTForeignPort) plugin).showAccountBind();
                }
            }
        });
    }
}
