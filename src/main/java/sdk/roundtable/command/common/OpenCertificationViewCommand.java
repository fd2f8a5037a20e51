/*
 * Carries a context and a force flag into a command. Its exec hands an action to doEventOnMain,
 * and that action calls openCertificationView only on plugins implementing IRTChannelPort1,
 * skipping all others.
 */
package sdk.roundtable.command.common;

import android.content.Context;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OpenCertificationViewCommand extends BaseCommand {

	private Context context = null;
	/**
	 * Passed through unchanged as a string; this class never parses or checks it.
	 */
	private String isForce = "";

	public OpenCertificationViewCommand(Context context , String isForce) {
		this.context = context;
		this.isForce = isForce;
	}

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort1)
				{
					LogProxy.i("Roundtable","do openCertificationView command");
					((IRTChannelPort1)plugin).openCertificationView(context,isForce);
				}
			}
		});
	}
}
