/*
 * Calls onCreate on every plugin the Action receives, with no type filter, passing the SDK params
 * stored under that plugin's title.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public class OnCreateCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {

                LogProxy.i("do game onCreate");

                plugin.onCreate((Params)rtGlobal.getSdkMapParams().get(plugin.getTitle()));
            }
        });
    }
}
