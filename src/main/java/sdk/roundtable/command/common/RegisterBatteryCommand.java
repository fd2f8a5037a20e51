/*
 * A stateless command that calls registerBattery on plugins implementing IRTBatteryPort and leaves
 * other plugins alone.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTBatteryPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class RegisterBatteryCommand extends BaseCommand {

    @Override
    public void exec() {
        //执行动作
        doEvent(this, new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if(plugin instanceof IRTBatteryPort)
                {
                    ((IRTBatteryPort)plugin).registerBattery();
                }
            }
        });
    }
}
