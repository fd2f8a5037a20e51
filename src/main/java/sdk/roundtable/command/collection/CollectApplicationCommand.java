/*
 * Reports an application event id: exec passes itself to doEventOnMain so its class name goes
 * along with the Action. The Action logs the id and calls collectApplication on received
 * IRTCollectionPort objects.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CollectApplicationCommand extends BaseCommand {

	/**
	 * The empty default is replaced by whatever the constructor receives, null included.
	 */
	private String eventId = "";

	public CollectApplicationCommand(String eventId) {
		this.eventId = eventId;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTCollectionPort) {
					LogProxy.i("do collect application : " + eventId);
					((IRTCollectionPort) obj).collectApplication(eventId);
				}
			}
		});
	}
}
