/*
 * Carries an upload URL and a callback to voiceUpload on a plugin implementing IRTVoicePort,
 * through an action that exec passes to the inherited doEventOnMain.
 */
package sdk.roundtable.command.voice;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTVoicePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * @desc VoiceUploadCommand 上传音频命令
 */
public class VoiceUploadCommand extends BaseCommand {

	private String uploadUrl = "";
	private IRTVoicePort.IVoiceRecordUploadCallBack uploadCallback = null;

	/**
	 * Unlike the download command, no local path is taken here; only the URL and the callback
	 * reach voiceUpload.
	 */
	public VoiceUploadCommand(String uploadUrl, IRTVoicePort.IVoiceRecordUploadCallBack uploadCallback) {

		this.uploadUrl = uploadUrl;
		this.uploadCallback = uploadCallback;
	}

	@Override
	public void exec() {

		doEventOnMain(VoiceUploadCommand.this, new BaseFunction.Action() {
			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

				if (plugin instanceof IRTVoicePort) {
					LogProxy.i("Roundtable", "voice upload");
					((IRTVoicePort) plugin).voiceUpload(uploadUrl, uploadCallback);
				}
			}
		});
	}
}
