/*
 * Carries six event strings from the constructor into collectEvent on IRTCollectionPort objects.
 * exec schedules the Action through doEventOnMain with this command, so BaseFunction.doEvent gets
 * the class name.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

public class CollectEventCommand extends BaseCommand {

	private String ep;
	private String ed;
	private String eb;
	private String ppi;
	private String eOne;
	private String au;

	public CollectEventCommand(String ep, String ed, String eb, String ppi,
			String eOne, String au) {
		this.ep = ep;
		this.ed = ed;
		this.eb = eb;
		this.ppi = ppi;
		this.eOne = eOne;
		this.au = au;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				// Arguments go through in constructor order unchanged and without a log line,
				// unlike the other collection commands.
				if (obj instanceof IRTCollectionPort) {
					((IRTCollectionPort) obj).collectEvent(ep, ed, eb, ppi,
							eOne, au);
				}
			}
		});
	}

}
