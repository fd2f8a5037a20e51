/*
 * Issues two separate doEventOnMain calls. The first reports collection events to
 * IRTCollectionPort plugins. The second, issued after it, dismisses the splash on
 * IRTSplashFunctionPort plugins with the given type.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTCollectionPort;
import sdk.roundtable.base.port.function.IRTSplashFunctionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DismissSplashCommand extends BaseCommand {

    /**
     * Dismiss type, passed as given to dissmissSplash and also written to the log.
     */
    private String type;

    public DismissSplashCommand(String type){
        this.type = type;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if(plugin instanceof IRTCollectionPort){
                    // Enter type 1 adds an extra collection event before the one that is sent in
                    // every case, so such plugins get two calls instead of one.
                    if(rtGlobal.getEnterType() == 1){
                        ((IRTCollectionPort) plugin).collectApplication("-997");
                    }
                    ((IRTCollectionPort) plugin).collectApplication("-994");
                }
            }
        });
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if(plugin instanceof IRTSplashFunctionPort){
                    LogProxy.i(String.format("dissmiss splash type : %s", type));
                    ((IRTSplashFunctionPort) plugin).dissmissSplash(type);
                }
            }
        });
    }
}
