/*
 * Submits a leaderboard score to a plugin that implements IRTForeignPort. Both values are captured
 * at construction and forwarded, after a log line, by an action handed to doEventOnMain.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 更新排行榜分数
 */
public class UpdateScoreCommand extends BaseCommand {

    private String userScore = "";
    private String topId = "";

    /**
     * Score comes first and topId second, and updateScore receives them in the same order.
     * Swapping the arguments here would send topId as the score.
     */
    public UpdateScoreCommand(String userScore,String topId) {
        this.userScore = userScore;
        this.topId = topId;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do updateScore command");
                    ((IRTForeignPort) plugin).updateScore(userScore,topId);
                }
            }
        });
    }
}
