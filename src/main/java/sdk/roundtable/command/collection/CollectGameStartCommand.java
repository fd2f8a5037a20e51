/*
 * Reports a game start event: six strings captured by the constructor go to collectGameStart on
 * received IRTCollectionPort objects. exec schedules this through doEventOnMain with this command,
 * so BaseFunction.doEvent gets the class name.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CollectGameStartCommand extends BaseCommand {
	private String eventId;
	private String startUpType;
	private String errorCode;
	private String errorInfo;
	private String url;
	private String extraParams;

	/**
	 * No value is validated, and each is forwarded by position in the order received here.
	 */
	public CollectGameStartCommand(String eventId, String startUpType,
			String errorCode, String errorInfo, String url, String extraParams) {
		this.eventId = eventId;
		this.startUpType = startUpType;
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
					// The log line carries no values.
					LogProxy.i("do collect game start");
					((IRTCollectionPort) obj).collectGameStart(eventId,
							startUpType, errorCode, errorInfo, url, extraParams);
				}
			}
		});
	}
}
