/*
 * Holds an app link and an image URL. exec gives doEventOnMain this command and an Action that
 * logs, then calls inviteFbFriends on a target implementing IRTFacebookPort.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebookPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class FBInviteFriends extends BaseCommand {
	/**
	 * The constructor always replaces these empty defaults with its arguments, null included.
	 */
	private String appLink = "";
	private String strImageUrl = "";

	public FBInviteFriends(String appLink, String strImageUrl) {
		this.appLink = appLink;
		this.strImageUrl = strImageUrl;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// The log line and the call happen only for IRTFacebookPort targets.
				if (target instanceof IRTFacebookPort) {
					LogProxy.i("do fb invite friends");
					((IRTFacebookPort) target).inviteFbFriends(appLink,strImageUrl);
				}
			}
		});
	}
}
