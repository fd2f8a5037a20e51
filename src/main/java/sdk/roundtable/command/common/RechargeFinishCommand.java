/*
 * Holds a PurchaseInfo and, on exec, reports it through rechargeFinish on plugins implementing
 * IRTBaseChannelPort; the info is passed exactly as given.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.function.BaseFunction;

public class RechargeFinishCommand extends BaseCommand {
	
	private PurchaseInfo info;
	
	public RechargeFinishCommand(PurchaseInfo info){
		this.info=info;
	}

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTBaseChannelPort)
				{
					((IRTBaseChannelPort)plugin).rechargeFinish(info);
				}
			}
		});
	}
}
