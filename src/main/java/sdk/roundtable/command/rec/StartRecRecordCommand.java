/*
 * Starts a recording by passing the stored path and env strings to the plugins handed to the
 * action from doEventOnMain. Only plugins that implement IRTRecPort are called.
 */
package sdk.roundtable.command.rec;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTRecPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class StartRecRecordCommand extends BaseCommand {
    /**
     * Both fields start as empty strings, and the constructor overwrites them with its arguments
     * as given, null included.
     */
    private String path = "";
    private String env = "";

    public StartRecRecordCommand(String path, String env) {
        this.path = path;
        this.env = env;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {

            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> rtPlugin) {
                // Plugins without the recording port are skipped without any log line or call.
                if (rtPlugin instanceof IRTRecPort) {
                    LogProxy.i("do startRecRecord");
                    ((IRTRecPort) rtPlugin).startRecRecord(path, env);
                }
            }
        });
    }
}
