/*
 * Passes a language string to setLanguage on plugins implementing IRTChannelPort3, without
 * logging.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort3;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class SetLanguageCommand extends BaseCommand {

	/**
	 * The constructor always replaces this empty default, so whatever the caller gives, null
	 * included, reaches setLanguage unchanged.
	 */
	private String language = "";

	public SetLanguageCommand(String language) {
		this.language = language;
	}

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if (plugin instanceof IRTChannelPort3) {
					((IRTChannelPort3) plugin).setLanguage(language);
				}
			}
		});
	}
}
