/*
 * Resolves a system service by name for the application. It asks the plugin registered under the
 * channel code first, and uses the base context's service when no such plugin exists or when the
 * lookup throws.
 */
package sdk.roundtable.command.application;

import android.app.Application;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.ReturnCommand;
import sdk.roundtable.util.LogProxy;

public class GetSystemServiceCommand implements ReturnCommand<Object> {
    private Application application = null;
    private String name = "";
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    
    public GetSystemServiceCommand(Application application, String name) {
        this.application = application;
        this.name = name;
    }

    /**
     * As with the resources and theme commands, a missing plugin falls back to the base
     * context's service, as does anything that throws.
     */
    @Override
    public Object exec() {
        try {
            String channel = rtGlobal.getProjectInfo().getChannelCode();
            RTBasePlugin plugin = (RTBasePlugin) rtGlobal.getPlugin(channel);
            // A missing plugin is handled here explicitly, without relying on an exception, and is
            // logged before falling back.
            if (plugin != null) {
                return plugin.getSystemService(application, name);
            } else {
                LogProxy.i(String.format("plugin is null"));
                return application.getBaseContext().getSystemService(name);
            }
        } catch (Exception e) {
        }

        // Reached only when the try block threw, for example a ClassCastException from the cast or
        // an exception inside the plugin's getSystemService.
        return application.getBaseContext().getSystemService(name);
    }
}
