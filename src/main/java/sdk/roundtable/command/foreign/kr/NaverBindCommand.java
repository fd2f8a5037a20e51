/*
 * Calls naverBind on plugins that implement IRTKREventPort, rather than IRTForeignPort2, and
 * writes no log.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTKREventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 * 绑定Naver
 */
public class NaverBindCommand extends BaseCommand {

    @Override
    public void exec() {
        // Uses the doEventOnMain overload that takes only the action, without the command.
        doEventOnMain(new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTKREventPort) {
                    ((IRTKREventPort) p).naverBind();
                }
            }
        });
    }
}
