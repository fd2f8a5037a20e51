/*
 * Passes a boolean flag to isTestDebug. exec gives doEventOnMain this command and an Action that
 * acts only on IRTForeignPort targets.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class IsTestDebugCommand extends BaseCommand {
	/**
	 * The false default never reaches the call, because the constructor always replaces it with
	 * its argument.
	 */
	private boolean flag = false;

	public IsTestDebugCommand(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Only matching targets are logged and called.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do is test debug command");
					((IRTForeignPort) target).isTestDebug(flag);
				}
			}
		});
	}
}
