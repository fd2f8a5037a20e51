/*
 * Forwards a memory-trim callback to plugins. The constructor stores the application and the trim
 * level, and doEvent's action passes both unchanged to each plugin's onTrimMemory.
 */
package sdk.roundtable.command.application;

import android.app.Application;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OnTrimMemoryCommand extends BaseCommand {
    private Application application = null;
    /**
     * The level is passed through unchanged; it defaults to 0 only until the constructor assigns
     * it.
     */
    private int level = 0;

    public OnTrimMemoryCommand(Application application, int level) {
        this.application = application;
        this.level = level;
    }

    @Override
    public void exec() {
        doEvent(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> loginPlugin) {
                LogProxy.i("Roundtable", String.format("onTrimmemory level : %s", level));

                loginPlugin.onTrimMemory(application, level);
            }
        });
    }
}
