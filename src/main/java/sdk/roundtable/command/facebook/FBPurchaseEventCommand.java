/*
 * Forwards a price string to fbPurchaseEvent through an Action that exec gives to doEventOnMain
 * along with this command. The Action acts only on IRTFacebook1Port targets.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebook1Port;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class FBPurchaseEventCommand extends BaseCommand {
	/**
	 * The price stays a string and is passed on as is, with no parsing or numeric check here.
	 */
	private String priceStr = "";

	public FBPurchaseEventCommand(String priceStr) {
		this.priceStr = priceStr;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Targets without IRTFacebook1Port are skipped silently.
				if (target instanceof IRTFacebook1Port) {
					LogProxy.i("do fbPurchaseEvent");
					((IRTFacebook1Port) target).fbPurchaseEvent(priceStr);
				}
			}
		});
	}
}
