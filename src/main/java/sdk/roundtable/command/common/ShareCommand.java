/*
 * Gathers share parameters and, on exec, calls share on a plugin implementing IRTChannelPort1
 * after storing the share-flag list in the global game info. If a plugin was given at
 * construction, only that plugin is targeted through a Runnable; otherwise an action is handed to
 * doEventOnMain. The three constructors differ in which of plugin and listShareFlag they set.
 */
package sdk.roundtable.command.common;

import java.util.List;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.BJMShareFlag;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShareCommand extends BaseCommand {

	private String imagePath = "";

	private String name = "";

	private String secret = "";

	private String url = "";

	private String key = "";

	private String wxFlag = "";

	private String title="";

	private String content="";

	/**
	 * Only the constructor taking a list sets this; the other two leave it null, and exec still
	 * stores that null in the game info.
	 */
	private List<BJMShareFlag> listShareFlag=null;

	/**
	 * Non-null only with the first constructor; exec uses it to choose the single-plugin path.
	 */
	private Object plugin=null;

	public ShareCommand(Object plugin,String title, String content, String imagePath,
						String name, String secret, String url, String key,
						String wxFlag) {
		this.title=title;
		this.content=content;
		this.imagePath = imagePath;
		this.name =name;
		this.secret = secret;
		this.url = url;
		this.key = key;
		this.wxFlag = wxFlag;
		this.plugin=plugin;
	}

	public ShareCommand(String title, String content, String imagePath,
						String name, String secret, String url, String key,
						String wxFlag) {
		this.title=title;
		this.content=content;
		this.imagePath = imagePath;
		this.name =name;
		this.secret = secret;
		this.url = url;
		this.key = key;
		this.wxFlag = wxFlag;
	}

	public ShareCommand(String title, String content, String imagePath,
						String name, String secret, String url, String key,
						String wxFlag, List<BJMShareFlag> listShareFlag) {

		this.title=title;
		this.content=content;
		this.imagePath = imagePath;
		this.name = name;
		this.secret = secret;
		this.url = url;
		this.key = key;
		this.wxFlag = wxFlag;
		this.listShareFlag = listShareFlag;
	}

	@Override
	public void exec() {
		if(null != plugin){
			doEventOnMain(this, plugin,new Runnable() {
				@Override
				public void run() {
					if (plugin instanceof IRTChannelPort1) {
						LogProxy.i("Roundtable", "do share command single");
						// In this Runnable, plugin refers to the field, so the type check applies
						// to the plugin given at construction.
						rtGlobal.getGameInfo().setListShareFlag(listShareFlag);
						((IRTChannelPort1) plugin).share(title,content, imagePath,
								name, secret, url, key, wxFlag);
					}
				}
			});
		}else{
			doEventOnMain(this, new BaseFunction.Action() {
				// Here the parameter shadows the field, which is null on this path.
				public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
					if (plugin instanceof IRTChannelPort1) {
						LogProxy.i("Roundtable", "do share command");
						rtGlobal.getGameInfo().setListShareFlag(listShareFlag);
						((IRTChannelPort1) plugin).share(title,content, imagePath,
								name, secret, url, key, wxFlag);
					}
				}
			});
		}
	}

}
