/*
 * Sends a name and value pair, both plain strings, to krDaq on plugins that implement
 * IRTForeignPort2, logging the pair first.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class KrDaqCommand extends BaseCommand {

    private String name = "";
    private String value = "";

    /**
     * Order matters: the first argument is the name and the second the value, and they are
     * forwarded to krDaq in that same order.
     */
    public KrDaqCommand(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void exec() {
        final KrDaqCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // With name "level" and value "10", the log reads "do kr daq name : level
                    // value : 10".
                    LogProxy.i(String.format("do kr daq name : %s value : %s", name, value));
                    ((IRTForeignPort2) p).krDaq(name, value);
                }
            }
        });
    }
}
