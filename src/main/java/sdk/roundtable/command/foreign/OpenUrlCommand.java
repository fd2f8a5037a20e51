/*
 * Passes a URL string to openUrl. exec gives doEventOnMain this command and an Action that acts
 * only on IRTForeignPort targets.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OpenUrlCommand extends BaseCommand {
	/**
	 * The URL is passed on exactly as given to the constructor, with no format or null check here.
	 */
	private String url = "";

	public OpenUrlCommand(String url) {
		this.url = url;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do openUrl command");
					((IRTForeignPort) target).openUrl(url);
				}
			}
		});
	}

}
