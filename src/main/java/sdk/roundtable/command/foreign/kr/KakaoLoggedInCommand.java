/*
 * Calls kakaoLoggedIn on each plugin handed to the action that implements IRTForeignPort2. The
 * command carries no data, so exec only dispatches and logs.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 卡卡登陆成功
 */
public class KakaoLoggedInCommand extends BaseCommand {

    @Override
    public void exec() {
        // Alias of this, handed to doEventOnMain along with the action.
        final KakaoLoggedInCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    LogProxy.i("do kr kakao logged in");
                    ((IRTForeignPort2) p).kakaoLoggedIn();
                }
            }
        });
    }
}
