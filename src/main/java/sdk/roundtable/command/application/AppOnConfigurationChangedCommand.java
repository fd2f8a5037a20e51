/*
 * Forwards an application configuration change to plugins. The constructor stores the application
 * and the new configuration, and exec hands doEvent an action that passes both to each plugin it
 * is given.
 */
package sdk.roundtable.command.application;

import android.app.Application;
import android.content.res.Configuration;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class AppOnConfigurationChangedCommand extends BaseCommand {
    private Configuration newConfig = null;
    private Application application = null;

    public AppOnConfigurationChangedCommand(Application application, Configuration newConfig) {
        this.application = application;
        this.newConfig = newConfig;
    }

    @Override
    public void exec() {
        doEvent(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> loginPlugin) {
                LogProxy.i("Roundtable", "do app on configuration changed command");
                loginPlugin.applicationOnConfigurationChanged(application, newConfig);
            }
        });
    }
}
