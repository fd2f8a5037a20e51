/*
 * Sends a phone number for binding: exec schedules an Action via doEventOnMain, which calls
 * sendBindPhoneNum with the stored string on any received object implementing IRTBindPort.
 */
package sdk.roundtable.command.bind;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTBindPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class SendBindPhoneNumCommand extends BaseCommand {
	private String param;

	public SendBindPhoneNumCommand(String param) {
		this.param = param;
	}

	@Override
	public void exec() {
		doEventOnMain(new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTBindPort) {
					((IRTBindPort) obj).sendBindPhoneNum(param);
				}
			}
		});
	}
}
