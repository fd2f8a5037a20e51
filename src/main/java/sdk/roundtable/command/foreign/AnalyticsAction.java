/*
 * Forwards an analytics event, made of a type, a name and a param, to analyticsAction. It does
 * this through an Action handed to doEventOnMain with this command, and only IRTForeignPort
 * targets are called.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class AnalyticsAction extends BaseCommand {
	/**
	 * All three strings pass through in constructor order with no validation, and the empty
	 * defaults are replaced even by null.
	 */
	private String type = "";
	private String name = "";
	private String param = "";

	public AnalyticsAction(String type, String name, String param) {
		this.type = type;
		this.name = name;
		this.param = param;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// The log comes before the instanceof check, so skipped targets are logged too.
				LogProxy.i("Roundtable","do analyticsAction command");
				if (target instanceof IRTForeignPort) {
					((IRTForeignPort) target)
							.analyticsAction(type, name, param);
				}
			}
		});
	}

}
