/*
 * Stateless command. Its Action, given to doEventOnMain with this command, logs and calls csHelp
 * on a target implementing IRTForeignPort.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CsHelpCommand extends BaseCommand {

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// A non-matching target is skipped silently.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do cshelp command");
					((IRTForeignPort) target).csHelp();
				}
			}
		});
	}

}
