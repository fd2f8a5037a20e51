/*
 * A stateless command that calls showAnnouncement on plugins implementing IRTChannelPort2, logging
 * each call.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShowAnnouncementCommand extends BaseCommand {

	@Override
	public void exec() {
		// 执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if (plugin instanceof IRTChannelPort2) {
					// Logged inside the type check, so skipped plugins leave no log entry.
					LogProxy.i("Roundtable", "do showAnnouncement command");
					((IRTChannelPort2) plugin).showAnnouncement();
				}
			}
		});
	}
}
