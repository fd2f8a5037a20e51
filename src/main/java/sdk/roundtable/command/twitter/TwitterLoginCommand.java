/*
 * Wraps a Twitter login request as a command: exec passes an action to the inherited
 * doEventOnMain, and the action logs and then calls twitterLogin.
 */
package sdk.roundtable.command.twitter;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTTwitterPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc TwitterLoginCommand
 */
public class TwitterLoginCommand extends BaseCommand {
	@Override
	public void exec() {
		doEventOnMain(TwitterLoginCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				// Only a plugin implementing IRTTwitterPort gets the call; any other plugin is
				// skipped without logging.
				if (plugin instanceof IRTTwitterPort) {
					LogProxy.i("do twitterLogin");
					((IRTTwitterPort) plugin).twitterLogin();
				}
			}
		});
	}
}
