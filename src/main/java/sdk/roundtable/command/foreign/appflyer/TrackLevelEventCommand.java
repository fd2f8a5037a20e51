/*
 * Reports a level change to a plugin that implements IRTAppflyerPort. The level is held as a
 * string from construction and passed on by an action given to doEventOnMain.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 等级提升
 */
public class TrackLevelEventCommand extends BaseCommand {

    /**
     * Kept as a String rather than a number, so any text given to the constructor reaches
     * trackLevelEvent unparsed.
     */
    private String level = "";

    public TrackLevelEventCommand(String level) {
        this.level = level;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTAppflyerPort) {
                    LogProxy.i("do trackLevelEvent");
                    ((IRTAppflyerPort) plugin).trackLevelEvent(level);
                }
            }
        });
    }
}
