/*
 * Takes a string list, a float duration and a callback. On exec it asks a plugin to show the
 * splash with them and to register the keyboard.
 */
package sdk.roundtable.command.common;

import android.content.Context;

import java.util.ArrayList;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTKeyboardPort;
import sdk.roundtable.base.port.function.IRTSplashFunctionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.ISplashCallback;

public class ShowSplashCommand extends BaseCommand {

	private Context context = null;

	private ArrayList<String> list = new ArrayList<String>();

	private float second = 1.5f;

	private ISplashCallback callback = null;

	public ShowSplashCommand(Context context, ArrayList<String> list, float second,
			ISplashCallback callback) {
		this.context = context;
		this.list = list;
		this.second = second;
		this.callback = callback;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
				// The two type checks are independent, not else-if: a plugin implementing both
				// ports gets showSplash first, then registerKeyboard. A plugin implementing only
				// IRTKeyboardPort still gets registerKeyboard.
				if (plugin instanceof IRTSplashFunctionPort) {
					((IRTSplashFunctionPort) plugin).showSplash(list, second, callback);
				}
				//注册键盘
				if (plugin instanceof IRTKeyboardPort) {
					((IRTKeyboardPort) plugin).registerKeyboard();
				}
			}
		});
	}
}
