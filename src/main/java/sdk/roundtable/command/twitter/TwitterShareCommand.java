/*
 * Carries a share path to twitterShare on a plugin implementing IRTTwitterPort, through an action
 * that exec passes to the inherited doEventOnMain; other plugins get no call.
 */
package sdk.roundtable.command.twitter;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTTwitterPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 * @desc TwitterShareCommand
 */
public class TwitterShareCommand extends BaseCommand {

	/**
	 * Starts empty, but the constructor always overwrites it, so a null argument reaches
	 * twitterShare as null.
	 */
	private String sharePath = "";

	public TwitterShareCommand(String sharePath) {
		this.sharePath = sharePath;
	}

	@Override
	public void exec() {
		doEventOnMain(TwitterShareCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if (plugin instanceof IRTTwitterPort) {
					((IRTTwitterPort) plugin).twitterShare(sharePath);
				}
			}
		});
	}
}
