/*
 * Forwards application termination to plugins. doEvent receives an action that calls onTerminate
 * with the stored application on each plugin it is given.
 */
package sdk.roundtable.command.application;

import android.app.Application;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OnTerminateCommand extends BaseCommand {
    private Application application = null;

    public OnTerminateCommand(Application application) {
        this.application = application;
    }

    @Override
    public void exec() {
        doEvent(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> loginPlugin) {
                // Logged inside the action, so it repeats for every plugin doEvent passes in.
                LogProxy.i("Roundtable", "onTerminate start");
                loginPlugin.onTerminate(application);
            }
        });
    }
}
