/*
 * Calls queryNaverBindStatus on plugins that implement IRTKREventPort. Any value it returns is
 * discarded, because exec returns nothing.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTKREventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 * 查询Naver绑定状态
 */
public class QueryNaverBindStatusCommand extends BaseCommand {

    @Override
    public void exec() {
        // Uses the action-only doEventOnMain overload, so the command itself is not handed over.
        doEventOnMain(new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTKREventPort) {
                    ((IRTKREventPort) p).queryNaverBindStatus();
                }
            }
        });
    }
}
