/*
 * Holds a TryChangeInfo and, on exec, hands it to tryChange on plugins implementing
 * IRTBaseChannelPort. It goes through the doEventOnMain overload that does not take this command,
 * and nothing is logged.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.function.BaseFunction;

public class SdkTryChangeCommand extends BaseCommand {
    /**
     * Passed as given; null is not rejected here.
     */
    private TryChangeInfo info;

    public SdkTryChangeCommand(TryChangeInfo info) {
        this.info = info;
    }

    @Override
    public void exec() {
        //执行动作
        doEventOnMain(new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTBaseChannelPort) {
                    ((IRTBaseChannelPort) plugin).tryChange(info);
                }
            }
        });
    }
}
