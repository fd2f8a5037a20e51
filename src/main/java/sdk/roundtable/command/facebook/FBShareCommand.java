/*
 * Collects a title, an image URL and a link at construction. exec gives doEventOnMain this command
 * and an Action that calls facebookShare with all three on a target implementing IRTFacebookPort.
 */
package sdk.roundtable.command.facebook;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTFacebookPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class FBShareCommand extends BaseCommand {
	/**
	 * None of these fields has a default. The constructor values, null included, reach
	 * facebookShare in the order title, image URL, link.
	 */
	private String title;
	private String imgUrl;
	private String httpUrl;
	public FBShareCommand(String title, String imgUrl, String httpUrl) {
		this.title = title;
		this.imgUrl = imgUrl;
		this.httpUrl = httpUrl;
	}
	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Only IRTFacebookPort targets are logged and called.
				if (target instanceof IRTFacebookPort) {
					LogProxy.i("do facebookShare");
					((IRTFacebookPort) target).facebookShare(title, imgUrl, httpUrl);
				}
			}
		});
	}
}
