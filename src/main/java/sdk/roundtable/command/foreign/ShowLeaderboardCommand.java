/*
 * Forwards a leaderboard display request, carrying one string value, to a plugin that implements
 * IRTForeignPort. It does this through an action handed to doEventOnMain, and plugins of any other
 * type are skipped.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 排行榜
 */
public class ShowLeaderboardCommand extends BaseCommand {

    /**
     * The constructor overwrites this field, and the action reads it when it runs. So the
     * constructor's argument is what reaches showLeaderboard, even when that argument is null.
     */
    private String value = "";

    public ShowLeaderboardCommand(String value) {
        this.value = value;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do showLeaderboard command");
                    ((IRTForeignPort) plugin).showLeaderboard(value);
                }
            }
        });
    }
}
