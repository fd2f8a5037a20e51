package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 *
 * 更新facebook登录
 */
public class UpdateFbloginCommand extends BaseCommand {

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                // Only IRTForeignPort plugins get updateFblogin; others are skipped, and nothing
                // is logged either way.
                if (plugin instanceof IRTForeignPort) {
                    ((IRTForeignPort) plugin).updateFblogin();
                }
            }
        });
    }
}
