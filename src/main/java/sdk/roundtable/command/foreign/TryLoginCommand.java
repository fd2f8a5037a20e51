/*
 * Starts a login attempt. exec hands doEventOnMain an action that logs under the Roundtable tag
 * and calls tryLogin for a plugin implementing IRTForeignPort. Any other plugin is skipped.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 登录
 */
public class TryLoginCommand extends BaseCommand {


    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do trylogin command");
                    ((IRTForeignPort) plugin).tryLogin();

                }
            }
        });
    }
}
