/*
 * A stateless command that calls updatePatch on plugins implementing IRTChannelPort, logging
 * through the one-argument LogProxy.i rather than with a tag.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class UpdatePatchCommand extends BaseCommand{

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort)
				{
					LogProxy.i("do game updatePatch");
					((IRTChannelPort)plugin).updatePatch();
				}
			}
		});
	}
}
