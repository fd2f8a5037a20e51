/*
 * Stops a recording via doEventOnMain. Each plugin passed to the action is called only if it
 * implements IRTRecPort, and the call takes no arguments.
 */
package sdk.roundtable.command.rec;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTRecPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class StopRecRecordCommand extends BaseCommand {
    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> rtPlugin) {
                // Plugins that lack IRTRecPort are ignored silently.
                if (rtPlugin instanceof IRTRecPort) {
                    LogProxy.i("do stopRecRecord");
                    ((IRTRecPort) rtPlugin).stopRecRecord();
                }
            }
        });
    }
}
