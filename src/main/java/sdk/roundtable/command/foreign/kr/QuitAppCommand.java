/*
 * Calls quitApp on plugins given to the action that implement IRTForeignPort2, logging first.
 * CancelQuit in the same package calls cancelQuit on the same port.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 退出游戏
 */
public class QuitAppCommand extends BaseCommand {

    @Override
    public void exec() {
        final QuitAppCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                // Plugins lacking the port are skipped silently.
                if (p instanceof IRTForeignPort2) {
                    LogProxy.i("do kr quit app");
                    ((IRTForeignPort2) p).quitApp();
                }
            }
        });
    }
}
