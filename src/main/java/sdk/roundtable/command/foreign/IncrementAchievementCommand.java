/*
 * Forwards an achievement id string and an int to incrementAchievement. This goes through an
 * Action that exec gives to doEventOnMain with this command, and only IRTForeignPort targets are
 * called.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class IncrementAchievementCommand extends BaseCommand {
	private String achievementId = "";
	/**
	 * -1 is only the field default. The constructor always overwrites it, so the call receives the
	 * caller's int, for example 5 stays 5.
	 */
	private int id = -1;

	public IncrementAchievementCommand(String achievementId, int id) {
		this.achievementId = achievementId;
		this.id = id;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Skipped targets are not logged.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do incrementAchievement command");
					((IRTForeignPort) target).incrementAchievement(
							achievementId, id);
				}
			}
		});
	}
}
