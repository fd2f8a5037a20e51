/*
 * Stateless command. Its Action, given to doEventOnMain with this command, logs and calls
 * getAwardInfo on a target implementing IRTForeignPort.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class GetAwardInfoCommand extends BaseCommand {
	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				if (target instanceof IRTForeignPort) {
					// This log call uses the one-argument LogProxy.i, without the "Roundtable" tag
					// used by the other commands in this package.
					LogProxy.i("do getAwardInfo command");
					((IRTForeignPort) target).getAwardInfo();
				}
			}
		});
	}
}
