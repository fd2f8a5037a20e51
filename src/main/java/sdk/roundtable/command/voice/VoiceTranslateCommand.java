/*
 * Forwards a key and a translate callback to voiceTranslate on a plugin implementing IRTVoicePort,
 * through an action that exec passes to the inherited doEventOnMain, logging before the call.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoiceTranslateCommand  语音翻译命令
 */
public class VoiceTranslateCommand extends BaseCommand {

	private String key = "";
	private IRTVoicePort.IVoiceTranslateCallBack translateListener = null;

	public VoiceTranslateCommand(String key, IRTVoicePort.IVoiceTranslateCallBack translateListener) {
		this.key = key;
		this.translateListener = translateListener;
	}

	@Override
	public void exec() {

		doEventOnMain(VoiceTranslateCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

				// For any other plugin neither the log line nor the call happens, so
				// translateListener receives nothing through it.
				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice translate");
					((IRTVoicePort) plugin).voiceTranslate(key, translateListener);
				}
			}
		});
	}
}
