/*
 * Passes a task id to takeAward on a plugin that implements IRTForeignPort, through an action
 * given to doEventOnMain.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 *
 * 领取奖励
 */
public class TakeAwardCommand extends BaseCommand {

    private String taskId = "";

    public TakeAwardCommand(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void exec() {
        // This uses the doEventOnMain overload that takes only the action, without the command
        // itself. Unlike most sibling commands, it also logs nothing.
        doEventOnMain(new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    ((IRTForeignPort) plugin).takeAward(taskId);
                }
            }
        });
    }
}
