/*
 * Runs plugin setup from the application's onCreate path. It logs the SDK version and stores the
 * application in RTGlobal, then executes the battery registration from RTEvent. Finally it hands
 * each plugin given by doEvent its own Params.
 */
package sdk.roundtable.command.application;

import android.app.Application;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.Util;

public class InitApplicationCommand extends BaseCommand {
    private Application application = null;

    public InitApplicationCommand(Application application) {
        this.application = application;
    }

    @Override
    public void exec() {
        LogProxy.i("Roundtable", "do init application command");
        LogProxy.i("Roundtable", "roundtable version : " + Util.getRoundtableVersion(application.getApplicationContext()));
        // The application is stored before the battery registration and the plugin actions run, so
        // both can read it from RTGlobal; rtGlobal itself is not declared in this class.
        rtGlobal.setApplication(application);

        RTEvent.INSTANCE.registerBattery().exec();

        doEvent(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> loginPlugin) {
                // Params are looked up by the plugin's title in the map that
                // AttachBaseContextCommand built from the "sdkParams_" keys, so a title with no
                // entry receives null.
                loginPlugin.initApplication(application, (Params) rtGlobal.getSdkMapParams().get(loginPlugin.getTitle()));
            }
        });
    }
}
