/*
 * Requests playback of the audio at a stored path: exec passes an action to the inherited
 * doEventOnMain, and the action logs and calls voicePlay with the path and callback on a plugin
 * implementing IRTVoicePort.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoicePlayCommand
 */
public class VoicePlayCommand extends BaseCommand {

	private String path = "";
	private IRTVoicePort.IVoicePlayCallBack callBack = null;

	public VoicePlayCommand(String path, IRTVoicePort.IVoicePlayCallBack callBack) {
		this.path = path;
		this.callBack = callBack;
	}

	@Override
	public void exec() {
		doEventOnMain(VoicePlayCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				// Other plugins are skipped without logging.
				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice play");
					((IRTVoicePort) plugin).voicePlay(path, callBack);
				}
			}
		});
	}
}
