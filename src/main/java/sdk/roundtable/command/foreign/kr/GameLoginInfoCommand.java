/*
 * Carries one info string and, on exec, logs it and hands it to gameLoginInfo on plugins that
 * implement IRTForeignPort2.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 游戏登录信息
 */
public class GameLoginInfoCommand extends BaseCommand {

    private String info = "";

    /**
     * The constructor always overwrites the empty default, so null is stored as null.
     */
    public GameLoginInfoCommand(String info) {
        this.info = info;
    }


    @Override
    public void exec() {
        final GameLoginInfoCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // String.format renders a null info as "null" in the log, while gameLoginInfo
                    // still receives the null itself. The full string is logged on each run.
                    LogProxy.i(String.format("do kr game login info : %s", info));
                    ((IRTForeignPort2) p).gameLoginInfo(info);
                }
            }
        });
    }
}
