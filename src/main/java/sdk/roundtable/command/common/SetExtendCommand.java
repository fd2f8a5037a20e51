/*
 * Forwards a JSON string to setExtend on plugins implementing IRTChannelPort1, logging the full
 * string first.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class SetExtendCommand extends BaseCommand {
	
	/**
	 * The string is not parsed or validated; it is logged and passed exactly as received.
	 */
	private String json="";
	
	public SetExtendCommand(String json){
		this.json=json;
	}

	@Override
	public void exec() {
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort1)
				{
					LogProxy.i("Roundtable","do setExtend command json : "+json);
					((IRTChannelPort1)plugin).setExtend(json);
				}
			}
		});
	}

}
