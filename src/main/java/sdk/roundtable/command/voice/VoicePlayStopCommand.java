/*
 * Stops voice playback with no arguments: exec passes an action to the inherited doEventOnMain,
 * which logs and calls voicePlayStop on a plugin implementing IRTVoicePort and does nothing for
 * other plugins.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoicePlayStopCommand
 */
public class VoicePlayStopCommand extends BaseCommand {
	@Override
	public void exec() {

		doEventOnMain(VoicePlayStopCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice play stop");
					((IRTVoicePort) plugin).voicePlayStop();
				}
			}
		});
	}
}
