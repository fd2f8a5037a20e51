/*
 * Stateless command. exec hands doEventOnMain this command and an Action that logs, then calls
 * fbLogin on a target implementing IRTFacebookPort.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebookPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class FBLoginCommand extends BaseCommand {

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Any other target is skipped with no log line.
				if (target instanceof IRTFacebookPort) {
					LogProxy.i("do fb login");
					((IRTFacebookPort) target).fbLogin();
				}
			}
		});
	}

}
