/*
 * Passes a token string to trackUpdateServerUninstallToken on a plugin that implements
 * IRTAppflyerPort, through an action given to doEventOnMain.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 *
 * 更新卸载统计 token
 */
public class TrackUpdateServerUninstallTokenCommand extends BaseCommand {

    /**
     * This field has no default, but the only constructor always assigns it.
     */
    private String token;

    public TrackUpdateServerUninstallTokenCommand(String token) {
        this.token = token;
    }

    @Override
    public void exec() {
        // This uses the doEventOnMain overload that takes only the action, and writes no log line.
        doEventOnMain(new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    ((IRTAppflyerPort) plugin).trackUpdateServerUninstallToken(token);
                }
            }
        });
    }
}
