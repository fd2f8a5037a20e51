/*
 * Supplies the application's Theme by asking the plugin registered under the channel code. Any
 * exception, including a missing plugin, falls back to the base context's theme.
 */
package sdk.roundtable.command.application;

import android.app.Application;
import android.content.res.Resources;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.ReturnCommand;

public class GetThemeCommand implements ReturnCommand<Resources.Theme> {
    private Application application = null;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    
    public GetThemeCommand(Application application) {
        this.application = application;
    }

    @Override
    public Resources.Theme exec() {
        try {
            String channel = rtGlobal.getProjectInfo().getChannelCode();
            RTBasePlugin plugin = (RTBasePlugin) rtGlobal.getPlugin(channel);
            // A null plugin throws NullPointerException here, and the empty catch turns that into
            // the base-context fallback below.
            return plugin.getTheme(application);
        } catch (Exception e) {
        }

        return application.getBaseContext().getTheme();
    }
}
