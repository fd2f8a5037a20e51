/*
 * Bundles an event type and a params string, both opaque text here, and forwards them in that
 * order to inviteEvent on plugins that implement IRTForeignPort2.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 邀请事件
 */
public class InviteEventCommand extends BaseCommand {

    private String type = "";
    private String params = "";

    /**
     * Neither value is parsed or checked; null arguments replace the empty defaults and pass
     * straight through.
     */
    public InviteEventCommand(String type, String params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void exec() {
        final InviteEventCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // Both values are logged before the call, so type "a" with params "b" logs "do
                    // kr invite event type : a params : b".
                    LogProxy.i(String.format("do kr invite event type : %s params : %s", type, params));
                    ((IRTForeignPort2) p).inviteEvent(type, params);
                }
            }
        });
    }
}
