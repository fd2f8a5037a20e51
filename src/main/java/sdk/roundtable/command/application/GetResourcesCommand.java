/*
 * Supplies the Resources that the application should return. It looks up the plugin registered
 * under the project's channel code and asks it for resources. Any exception on that path falls
 * back to the base context's resources.
 */
package sdk.roundtable.command.application;

import android.app.Application;
import android.content.res.Resources;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.ReturnCommand;

public class GetResourcesCommand implements ReturnCommand<Resources> {
    private Application application = null;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    
    public GetResourcesCommand(Application application) {
        this.application = application;
    }

    @Override
    public Resources exec() {
        try {
            // A missing plugin causes a NullPointerException and a plugin of the wrong type causes
            // a ClassCastException; the empty catch swallows both and falls through to the base
            // context.
            String channel = rtGlobal.getProjectInfo().getChannelCode();
            RTBasePlugin plugin = (RTBasePlugin) rtGlobal.getPlugin(channel);
            return plugin.getResources(application);
        } catch (Exception e) {
        }

        return application.getBaseContext().getResources();
    }

}
