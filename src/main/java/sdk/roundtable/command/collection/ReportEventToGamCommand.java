/*
 * Reports a status code: unlike the other commands, exec calls doEvent directly, so no runOnMain
 * scheduling happens. The class name still goes along with the Action.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ReportEventToGamCommand extends BaseCommand {

	private String status = "";

	public ReportEventToGamCommand(String status) {
		this.status = status;
	}

	@Override
	public void exec() {
		doEvent(this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTCollectionPort) {
					// The status is parsed with Integer.parseInt, so "3" becomes 3, while null or
					// "ok" throws NumberFormatException.
					LogProxy.i("do collect reportEventToGam");
					((IRTCollectionPort) obj).reportEventToGam(
							Integer.parseInt(status), "");
				}
			}
		});
	}

}
