/*
 * Takes no input: exec schedules an Action through doEventOnMain that calls sendUnbindPhoneCode on
 * each received object implementing IRTBindPort and ignores all others.
 */
package sdk.roundtable.command.bind;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTBindPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class SendUnbindPhoneCodeCommand extends BaseCommand {

	public SendUnbindPhoneCodeCommand() {
	}

	@Override
	public void exec() {
		doEventOnMain(new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTBindPort) {
					((IRTBindPort) obj).sendUnbindPhoneCode();
				}
			}
		});
	}
}
