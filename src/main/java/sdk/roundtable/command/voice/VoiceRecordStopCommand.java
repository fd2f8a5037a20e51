/*
 * Ends voice recording with no path or callback: exec passes an action to the inherited
 * doEventOnMain, which logs and calls voiceRecordStop on a plugin implementing IRTVoicePort.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoiceRecordStopCommand 结束录音命令
 */
public class VoiceRecordStopCommand extends BaseCommand {

	@Override
	public void exec() {

		doEventOnMain(VoiceRecordStopCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice record stop");
					((IRTVoicePort) plugin).voiceRecordStop();
				}
			}
		});
	}
}
