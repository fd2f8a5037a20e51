/*
 * Passes one uuid string to krKakaoInvite on plugins given to the action that implement
 * IRTForeignPort2.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 卡卡邀请
 */
public class KrKakaoInviteCommand extends BaseCommand {

    private String uuid = "";

    /**
     * The uuid is stored without any format check, so any string, empty or null, is forwarded as
     * is.
     */
    public KrKakaoInviteCommand(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void exec() {
        final KrKakaoInviteCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // The uuid is written to the log in full before the call; a null uuid prints
                    // as "null".
                    LogProxy.i(String.format("do kakao invite uuid : %s", uuid));
                    ((IRTForeignPort2) p).krKakaoInvite(uuid);
                }
            }
        });
    }
}
