/*
 * Starts a splash through startSplash on plugins implementing IRTChannelPort. It passes a callback
 * and a Params object that is loaded with the SDK parameters for the current channel code just
 * before dispatch.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public class SplashCommand extends BaseCommand {

	private ICommonCallBack iCommonCallBack = null;

	private Params params=null;
	
	public SplashCommand(ICommonCallBack iCommonCallBack,Params params) {
		this.iCommonCallBack = iCommonCallBack;
		// A null Params is replaced by a new one so exec can call setParams without a null check.
		if(params==null)
		{
			this.params=new Params();
		}else{
			this.params=params;
		}
	}

	@Override
	public void exec() {
		// 获取SDK配置参数
		params.setParams(rtGlobal.getSdkMapParams().get(rtGlobal.getProjectInfo().getChannelCode()));
		//执行动作
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				if(plugin instanceof IRTChannelPort)
				{
					LogProxy.i("Roundtable","do startSplash command");
					((IRTChannelPort)plugin).startSplash(iCommonCallBack,params);
				}
			}
		});
	}

}
