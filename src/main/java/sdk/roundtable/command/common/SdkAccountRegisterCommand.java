/*
 * Holds an AccountInfo and, on exec, logs it and passes it to sdkAccountRegister on plugins
 * implementing IRTBaseChannelPort.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class SdkAccountRegisterCommand extends BaseCommand {

    private AccountInfo info;

    public SdkAccountRegisterCommand(AccountInfo info) {
        this.info = info;
    }

    @Override
    public void exec() {
        //执行动作
        doEventOnMain(new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTBaseChannelPort) {
                    // Calling toString here means info must be non-null: a null info throws
                    // NullPointerException inside the action before sdkAccountRegister is reached.
                    LogProxy.i(String.format("sdk account register info : %s",info.toString()));
                    ((IRTBaseChannelPort) plugin).sdkAccountRegister(info);
                }
            }
        });
    }
}
