/*
 * Sends a leaderboard id and a long score to sendLeaderboardScore. This goes through an Action
 * that exec gives to doEventOnMain with this command, and only IRTForeignPort targets are called.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class SendLeaderboardScoreCommand extends BaseCommand {
	private String leaderboardId = "";
	/**
	 * The 0 default is always overwritten by the constructor. Both values pass through with no
	 * range check, so a negative score such as -10 reaches the call unchanged.
	 */
	private long score = 0;

	public SendLeaderboardScoreCommand(String leaderboardId, long score) {
		this.leaderboardId = leaderboardId;
		this.score = score;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Skipped targets are not logged.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do sendLeaderboardScore command");
					((IRTForeignPort) target).sendLeaderboardScore(leaderboardId, score);
				}
			}
		});
	}
}
