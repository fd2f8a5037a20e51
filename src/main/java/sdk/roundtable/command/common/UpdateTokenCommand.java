/*
 * Holds a token string and, on exec, passes it to updateToken on plugins implementing
 * IRTBaseChannelPort through the doEventOnMain overload without this command.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class UpdateTokenCommand extends BaseCommand {
	/**
	 * Set once in the constructor and passed unchanged; nothing here logs it.
	 */
	private String token;

	public UpdateTokenCommand(String token) {
		this.token = token;
	}

	@Override
	public void exec() {
		doEventOnMain(new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTBaseChannelPort){
				    ((IRTBaseChannelPort) plugin).updateToken(token);
                }
			}
		});
	}

}
