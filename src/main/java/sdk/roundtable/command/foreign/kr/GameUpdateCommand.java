/*
 * Passes an update URL string to gameUpdate on plugins given to the action that implement
 * IRTForeignPort2, logging it first.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 游戏更新
 */
public class GameUpdateCommand extends BaseCommand {

    private String updateUrl = "";

    /**
     * The URL is stored as given with no validation, so an empty or null value goes through
     * unchanged.
     */
    public GameUpdateCommand(String updateUrl) {
        this.updateUrl = updateUrl;
    }


    @Override
    public void exec() {
        final GameUpdateCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // The URL appears verbatim in the log; through "%s", a null URL prints as
                    // "null" and does not throw.
                    LogProxy.i(String.format("do kr game update : %s", updateUrl));
                    ((IRTForeignPort2) p).gameUpdate(updateUrl);
                }
            }
        });
    }
}
