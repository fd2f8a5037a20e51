/*
 * A stateless command that calls transactionInit on plugins implementing IRTChannelPort1, logging
 * before each call and skipping other plugins.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class TransactionInitCommand extends BaseCommand {
	
	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort1)
				{
					LogProxy.i("Roundtable","do transactionInit command");
					((IRTChannelPort1)plugin).transactionInit();
				}
			}
		});
	}
}
