/*
 * Sends a level string to fbLevelEvent. exec passes this command and an Action to doEventOnMain,
 * and the Action acts only on targets implementing IRTFacebook1Port.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebook1Port;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class FBLevelEventCommand extends BaseCommand {
	/**
	 * The constructor overwrites the empty default, and the string is passed on unchanged.
	 */
	private String level = "";

	public FBLevelEventCommand(String level) {
		this.level = level;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// The log call sits inside the guard, so it appears only when fbLevelEvent is
				// about to be called.
				if (target instanceof IRTFacebook1Port) {
					LogProxy.i("do fbLevelEvent");
					((IRTFacebook1Port) target).fbLevelEvent(level);
				}
			}
		});
	}

}
