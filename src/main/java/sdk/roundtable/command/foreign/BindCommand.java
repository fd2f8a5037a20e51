/*
 * Stateless command. Its Action, given to doEventOnMain with this command, logs and calls bind on
 * a target implementing IRTForeignPort, and ignores any other target.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class BindCommand extends BaseCommand {

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// A non-matching target produces no log line.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do bind command");
					((IRTForeignPort) target).bind();
				}
			}
		});
	}

}
