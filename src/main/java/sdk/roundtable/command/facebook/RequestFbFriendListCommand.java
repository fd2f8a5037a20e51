/*
 * Stateless command. exec passes doEventOnMain this command and an Action that logs, then calls
 * requestFbFriendList on a target implementing IRTFacebookPort.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebookPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class RequestFbFriendListCommand extends BaseCommand {

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// The call is a bare statement, so anything it might return is discarded here.
				if (target instanceof IRTFacebookPort) {
					LogProxy.i("do request fb friend list");
					((IRTFacebookPort) target).requestFbFriendList();
				}
			}
			
		});
	}

}
