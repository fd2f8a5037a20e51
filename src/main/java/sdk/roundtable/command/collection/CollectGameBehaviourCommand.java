/*
 * Reports a game behaviour record: the constructor captures ten strings, and exec schedules an
 * Action through doEventOnMain with this command so BaseFunction.doEvent receives its class name.
 * The Action logs and then forwards every value to collectGameBehaviour on received
 * IRTCollectionPort objects.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class CollectGameBehaviourCommand extends BaseCommand {

	private String eventType;
	private String moduleId;
	private String pageId;
	private String buttonId;
	private String extraParams;
	private String type;
	private String errorCode;
	private String errorInfo;
	private String url;
	private String funnel;

	/**
	 * All ten values are stored as given, nulls included, and later passed by position, so the
	 * constructor and collectGameBehaviour argument orders must stay aligned.
	 */
	public CollectGameBehaviourCommand(String eventType, String moduleId,
			String pageId, String buttonId, String extraParams, String type,
			String errorCode, String errorInfo, String url, String funnel) {
		this.eventType = eventType;
		this.moduleId = moduleId;
		this.pageId = pageId;
		this.buttonId = buttonId;
		this.extraParams = extraParams;
		this.type = type;
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
		this.url = url;
		this.funnel = funnel;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTCollectionPort) {
					// The log line names only the call, not any of the values.
					LogProxy.i("do collect game behaviour");
					((IRTCollectionPort) obj).collectGameBehaviour(eventType,
							moduleId, pageId, buttonId, extraParams, type,
							errorCode, errorInfo, url, funnel);
				}
			}
		});
	}
}
