/*
 * Reports a recharge through fbColRecharge, using an Action given to doEventOnMain that reads the
 * FBInfo captured at construction.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebook2Port;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.function.BaseFunction;

public class FBColRechargeCommand extends BaseCommand {
	/**
	 * The reference is read only when the Action runs, so changes made to the FBInfo object before
	 * then show up in the call.
	 */
	private FBInfo info;
	public FBColRechargeCommand(FBInfo info) {
		this.info = info;
	}
	@Override
	public void exec() {
		doEventOnMain(new BaseFunction.Action(){
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> target) {
				if(target instanceof IRTFacebook2Port)
					((IRTFacebook2Port) target).fbColRecharge(info);
			}});
	}
}
