/*
 * Calls findLeadCode, with no arguments, on plugins passed to the action that implement
 * IRTJPEventPort, logging before the call. The command carries no state.
 */
package sdk.roundtable.command.foreign.jp;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTJPEventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 查找被绑定的邀请码
 */
public class FindLeadCodeCommand extends BaseCommand implements Command {

    @Override
    public void exec() {
        // Alias of this, passed as the first argument to doEventOnMain together with the action.
        final FindLeadCodeCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                // Plugins without the JP port are skipped silently.
                if (p instanceof IRTJPEventPort) {
                    LogProxy.i("do findLeadCode");
                    ((IRTJPEventPort) p).findLeadCode();
                }
            }
        });
    }

}
