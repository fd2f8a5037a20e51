/*
 * A stateless command that opens the user center through showUserCenter on plugins implementing
 * IRTChannelPort2.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShowUserCenterCommand extends BaseCommand {

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort2)
				{
					// Logged only for plugins that pass the type check.
					LogProxy.i("Roundtable","do showUserCenter command");
					((IRTChannelPort2)plugin).showUserCenter();
				}
			}
		});
	}
}
