/*
 * Reports a game download step: seven strings captured at construction reach collectGameDownload
 * on received IRTCollectionPort objects. exec schedules the call via doEventOnMain with this
 * command, so the class name accompanies it.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CollectGameDownloadCommand extends BaseCommand {

	private String eventType;
	private String patchId;
	private String processState;
	private String errorCode;
	private String errorInfo;
	private String url ;
	private String extraParams ;

	/**
	 * Values are kept as given, with no checks, and forwarded in this exact order, so reordering
	 * parameters here silently swaps what the plugin receives.
	 */
	public CollectGameDownloadCommand(String eventType, String patchId,
			String processState, String errorCode, String errorInfo, String url,
			String extraParams) {
		this.eventType = eventType;
		this.patchId = patchId;
		this.processState = processState;
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
		this.url = url;
		this.extraParams = extraParams;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTCollectionPort) {
					// Logs before forwarding, and without the values.
					LogProxy.i("do collect game download");
					((IRTCollectionPort) obj).collectGameDownload(eventType, patchId, processState, errorCode, errorInfo, url, extraParams);
				}
			}
		});
	}
}
