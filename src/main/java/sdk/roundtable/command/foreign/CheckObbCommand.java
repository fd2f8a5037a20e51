/*
 * Hands an IObbCallback to checkObb. exec gives doEventOnMain this command and an Action that acts
 * only on targets implementing IRTObbPort rather than IRTForeignPort.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTObbPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.util.LogProxy;

public class CheckObbCommand extends BaseCommand {
	/**
	 * The constructor does not reject null, so a null callback reaches checkObb unchanged.
	 */
	private IObbCallback callback = null;
	public CheckObbCommand(IObbCallback callback){
		this.callback = callback;
	}
	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Targets lacking IRTObbPort are skipped without logging.
				if (target instanceof IRTObbPort) {
					LogProxy.i("do checkObb");
					((IRTObbPort) target).checkObb(callback);
				}
			}
		});
	}

}
