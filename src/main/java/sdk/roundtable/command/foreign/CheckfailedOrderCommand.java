/*
 * Stateless command. Its Action, passed to doEventOnMain with this command, logs and calls
 * checkfailedOrder on a target implementing IRTForeignPort.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CheckfailedOrderCommand extends BaseCommand {

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// A target of any other type gets neither the log line nor the call.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do checkfailedOrder command");
					((IRTForeignPort) target).checkfailedOrder();
				}
			}
		});
	}

}
