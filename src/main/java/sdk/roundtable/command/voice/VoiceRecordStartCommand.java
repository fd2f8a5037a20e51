/*
 * Starts a voice recording to a stored path with a callback: exec passes an action to the
 * inherited doEventOnMain, and the action calls voiceRecordStart on a plugin implementing
 * IRTVoicePort.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoiceRecordStartCommand 开始录音命令
 */
public class VoiceRecordStartCommand extends BaseCommand {

	private String path = "";
	private IRTVoicePort.IVoiceRecordCallBack callBack = null;

	public VoiceRecordStartCommand(String path, IRTVoicePort.IVoiceRecordCallBack callBack) {

		this.path = path;
		this.callBack = callBack;
	}

	@Override
	public void exec() {

		doEventOnMain(VoiceRecordStartCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice record start");
					((IRTVoicePort) plugin).voiceRecordStart(path, callBack);
				} else {
					// Unlike the other voice commands, a plugin without the voice port is logged
					// by its title and toString, so a skipped plugin still leaves a trace in the
					// log.
					LogProxy.i("Roundtable", String.format("title : %s name : %s", plugin.getTitle(), plugin
							.toString()));
				}
			}
		});
	}
}
