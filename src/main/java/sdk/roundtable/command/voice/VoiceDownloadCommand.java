/*
 * Packages a voice download request: the constructor stores a local path, a download URL and a
 * callback, and exec passes an action to the inherited doEventOnMain that forwards all three to
 * voiceDownload on a plugin implementing IRTVoicePort.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class VoiceDownloadCommand extends BaseCommand {

	private String path = "";
	private IRTVoicePort.IVoiceRecordDownloadCallBack downloadListener = null;
	private String downloadUrl = "";

	public VoiceDownloadCommand(String path, String downloadUrl,
			IRTVoicePort.IVoiceRecordDownloadCallBack downloadListener) {
		this.downloadUrl = downloadUrl;
		this.downloadListener = downloadListener;
		this.path = path;
	}

	@Override
	public void exec() {

		doEventOnMain(VoiceDownloadCommand.this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				// A plugin without the voice port gets no call and no log line, so the listener is
				// not invoked through it.
				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice download ");
					((IRTVoicePort) plugin).voiceDownload(path, downloadUrl, downloadListener);
				}
			}
		});
	}
}
