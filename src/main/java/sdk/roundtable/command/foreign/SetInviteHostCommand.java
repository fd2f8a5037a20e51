/*
 * Passes an invite host string to setInviteHost. exec gives doEventOnMain this command and an
 * Action that acts only on IRTForeignPort targets.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class SetInviteHostCommand extends BaseCommand {
	/**
	 * The constructor replaces the empty default with its argument, null included, and the value
	 * is passed on unchanged.
	 */
	private String inviteHost = "";

	public SetInviteHostCommand(String inviteHost) {
		this.inviteHost = inviteHost;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Only matching targets are logged and called.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do setInviteHost command");
					((IRTForeignPort) target).setInviteHost(inviteHost);
				}
			}
		});
	}
}
