/*
 * Reports an update event, carrying one content id string, to a plugin that implements
 * IRTAppflyerPort. The id is captured at construction and forwarded by an action passed to
 * doEventOnMain.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 更新产生的事件
 */
public class TrackUpdateCommand extends BaseCommand {

    /**
     * The constructor overwrites this default, so a null argument reaches trackUpdate as null.
     */
    private String contentId = "";

    public TrackUpdateCommand(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    LogProxy.i("do trackUpdate");
                    ((IRTAppflyerPort) plugin).trackUpdate(contentId);
                }
            }
        });
    }
}
