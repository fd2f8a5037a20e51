/*
 * Carries an FBInfo into a deferred Facebook call. exec hands an Action to doEventOnMain, and that
 * Action passes the stored info to fbColAccountRegister only when its target implements
 * IRTFacebook2Port.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebook2Port;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.function.BaseFunction;

public class FBColAccountRegisterCommand extends BaseCommand {
	/**
	 * The field keeps the reference passed to the constructor, which does not check for null, so
	 * null reaches fbColAccountRegister as given.
	 */
	private FBInfo info;
	public FBColAccountRegisterCommand(FBInfo info) {
		this.info = info;
	}
	@Override
	public void exec() {
		doEventOnMain(new BaseFunction.Action(){
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> target) {
				if(target instanceof IRTFacebook2Port)
					((IRTFacebook2Port) target).fbColAccountRegister(info);
			}});
	}
}
