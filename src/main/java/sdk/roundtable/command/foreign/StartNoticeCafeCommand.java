/*
 * Starts the notice screen on a plugin that implements IRTForeignPort1, through an action given to
 * doEventOnMain.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 公告
 */
public class StartNoticeCafeCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // The check is against IRTForeignPort1, not IRTForeignPort as in the sibling
                // commands. A plugin that implements only IRTForeignPort is therefore skipped,
                // with no log line.
                if (plugin instanceof IRTForeignPort1) {
                    LogProxy.i("Roundtable", "do startNoticeCafe command");
                    ((IRTForeignPort1) plugin).startNoticeCafe();
                }
            }
        });
    }
}
