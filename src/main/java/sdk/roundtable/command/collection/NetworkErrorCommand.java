/*
 * Reports a network failure: the error code, error info and url given to the constructor reach
 * networkError on received IRTCollectionPort objects. The Action is scheduled via doEventOnMain
 * with this command.
 */
package sdk.roundtable.command.collection;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class NetworkErrorCommand extends BaseCommand {
	/**
	 * Empty defaults are overwritten in the constructor, so a null argument stays null.
	 */
	private String errorCode = "";
	private String errorInfo = "";
	private String url = "";

	public NetworkErrorCommand(String errorCode, String errorInfo, String url) {
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
		this.url = url;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {

			@Override
			public void doAction(RTBasePlugin<? extends RTBasePlugin> obj) {
				if (obj instanceof IRTCollectionPort) {
					LogProxy.i("do collect network error");
					((IRTCollectionPort) obj).networkError(errorCode, errorInfo, url);
				}
			}
		});
	}

}
